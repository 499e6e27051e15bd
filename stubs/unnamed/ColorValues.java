// Stand-in for Compose's Color.Black (default vector stroke colour).
package unnamed;

public final class ColorValues {
    public static final long defaultColor = 0xFF000000L << 32;

    private ColorValues() {
    }
}

// Stand-in for Compose's FontFamily (Monospace).
package unnamed;

public final class FontFamily {
    public static final FontFamily Monospace = new FontFamily();

    private FontFamily() {
    }
}

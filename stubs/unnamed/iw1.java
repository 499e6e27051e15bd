// Stand-in for Compose's FontFamily (c = Monospace).
package unnamed;

public final class iw1 {
    public static final iw1 c = new iw1();

    private iw1() {
    }
}

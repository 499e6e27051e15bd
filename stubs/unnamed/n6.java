// Stand-in for Compose's LocalContext (b) and LocalResources (c).
package unnamed;

public final class n6 {
    public static final y30 b = new y30(null);
    public static final y30 c = new y30(null);

    private n6() {
    }
}

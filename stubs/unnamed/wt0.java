// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner.
package unnamed;

public final class wt0 {
    public static final y30 a = new y30(null);

    private wt0() {
    }
}

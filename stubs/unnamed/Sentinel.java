// Stand-in for Compose's Composer.Companion: the Empty slot marker.
package unnamed;

public final class Sentinel {
    public static final SentinelValue EMPTY = new SentinelValue((byte) 0);

    private Sentinel() {
    }
}

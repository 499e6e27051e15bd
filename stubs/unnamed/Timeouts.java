// Stand-in for a library holder of a default timeout.
package unnamed;

public final class Timeouts {
    public static int defaultFlag;
    public static long defaultMillis;

    private Timeouts() {
    }
}

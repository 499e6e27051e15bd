// Stand-in for Compose's Color.equals-impl (packed long comparison).
package unnamed;

public final class LongUnits {
    private LongUnits() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}

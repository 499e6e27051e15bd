// Stand-in for Compose animation's spline tables.
package unnamed;

public final class FloatTables {
    public static final float[] values = new float[0];

    private FloatTables() {
    }
}

// Stand-in for foundation's ColumnMeasurePolicy.
package unnamed;

public final class Placement {
    public final Arrangement arrangement;

    Placement(Arrangement arrangement) {
        this.arrangement = arrangement;
    }
}

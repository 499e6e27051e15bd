// Stand-in for foundation's RowMeasurePolicy.
package unnamed;

/**
 * Only holds its inputs and measures nothing.
 */
public final class RowPolicy {
    public final HorizontalArrangement arrangement;
    public final CrossAlignment alignment;

    public RowPolicy(HorizontalArrangement arrangement, CrossAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}

// Stand-in for foundation's BoxMeasurePolicy.
package unnamed;

/**
 * Measures nothing, unlike foundation's policy.
 */
public final class BoxPolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    BoxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}

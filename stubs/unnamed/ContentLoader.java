// Stand-in for foundation's maybeCachedBoxMeasurePolicy (Box).
package unnamed;

public final class ContentLoader {
    private ContentLoader() {
    }

    /**
     * Allocates a new policy on every call, while Compose returns cached ones for the common
     * alignments.
     */
    public static BoxPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}

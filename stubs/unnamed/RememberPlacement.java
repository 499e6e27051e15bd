// Stand-in for foundation's columnMeasurePolicy (Column).
package unnamed;

public final class RememberPlacement {
    private RememberPlacement() {
    }

    /**
     * Builds a new policy on every call, while foundation's columnMeasurePolicy remembers it.
     */
    public static Placement columnPolicy(Arrangement arrangement, Composer composer, int changed) {
        return new Placement(arrangement);
    }
}

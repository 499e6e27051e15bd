// Stand-in for Compose's ProvidableCompositionLocal (compositionLocalOf / staticCompositionLocalOf).
package unnamed;

public class y30 {
    /** What consume gives where nothing is provided. */
    public final Object defaultValue;

    public y30(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

package unnamed;

/** The composition local that carries the app palette (ThemeColors); AppTheme provides it. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal ThemeColorsLocal = new ProvidableCompositionLocal(ThemeColors.Light);

    private ThemeLocals() {
    }
}

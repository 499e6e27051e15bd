package unnamed;

/** The composition local that carries the app palette (ThemeColors); AppTheme provides it. */
public final class ThemeLocals {
    public static final y30 ThemeColorsLocal = new y30(ThemeColors.Light);

    private ThemeLocals() {
    }
}

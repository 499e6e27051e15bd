// Stand-in for material3 SwitchTokens (colour roles and opacities).
package unnamed;

/**
 * Colour tokens are fixed ARGB values here; in material3 they name colour-scheme roles that the
 * current theme resolves.
 */
public final class SwitchTokens {
    private static final Palette ON_PRIMARY_CONTAINER = new Palette(0xFF21005D);
    private static final Palette SURFACE_HIGHEST = new Palette(0xFFE6E0E9);
    private static final Palette SURFACE = new Palette(0xFFFEF7FF);
    private static final Palette ON_SURFACE = new Palette(0xFF1D1B20);

    public static final Palette SelectedIconColor = ON_PRIMARY_CONTAINER;
    public static final Palette UnselectedIconColor = SURFACE_HIGHEST;
    public static final Palette DisabledSelectedHandleColor = SURFACE;
    public static final Palette DisabledSelectedTrackColor = ON_SURFACE;
    public static final Palette DisabledSelectedIconColor = ON_SURFACE;
    public static final Palette DisabledUnselectedHandleColor = ON_SURFACE;
    public static final Palette DisabledUnselectedTrackColor = SURFACE_HIGHEST;
    public static final Palette DisabledUnselectedTrackOutlineColor = ON_SURFACE;
    public static final Palette DisabledUnselectedIconColor = SURFACE_HIGHEST;
    public static final float DisabledSelectedHandleOpacity = 1.0f;
    public static final float DisabledTrackOpacity = 0.12f;
    public static final float DisabledSelectedIconOpacity = 0.38f;
    public static final float DisabledUnselectedHandleOpacity = 0.38f;
    public static final float DisabledUnselectedIconOpacity = 0.38f;

    private SwitchTokens() {
    }
}

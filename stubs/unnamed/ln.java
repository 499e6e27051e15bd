// Stand-in for material3 SwitchTokens (colour roles and opacities).
package unnamed;

public final class ln {
    private static final Palette ON_PRIMARY_CONTAINER = new Palette(0xFF21005D);
    private static final Palette SURFACE_HIGHEST = new Palette(0xFFE6E0E9);
    private static final Palette SURFACE = new Palette(0xFFFEF7FF);
    private static final Palette ON_SURFACE = new Palette(0xFF1D1B20);

    public static final Palette L = ON_PRIMARY_CONTAINER;
    public static final Palette S = SURFACE_HIGHEST;
    public static final Palette w = SURFACE;
    public static final Palette A = ON_SURFACE;
    public static final Palette y = ON_SURFACE;
    public static final Palette C = ON_SURFACE;
    public static final Palette G = SURFACE_HIGHEST;
    public static final Palette H = ON_SURFACE;
    public static final Palette E = SURFACE_HIGHEST;
    public static final float x = 1.0f;
    public static final float B = 0.12f;
    public static final float z = 0.38f;
    public static final float D = 0.38f;
    public static final float F = 0.38f;

    private ln() {
    }
}

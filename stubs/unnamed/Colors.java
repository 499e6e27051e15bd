// Stand-in for Compose's Color helpers: Transparent, and withAlpha = color.copy(alpha).
package unnamed;

public final class Colors {
    /** Colors are packed as in Compose's sRGB form: ARGB in the high 32 bits. */
    public static final long Transparent = 0L;

    private Colors() {
    }

    public static long withAlpha(float alpha, long color) {
        long argb = color >>> 32;
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((argb & 0xFFFFFFL) | (a << 24)) << 32;
    }
}

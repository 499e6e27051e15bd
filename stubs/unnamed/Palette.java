// Stand-in for material3 ColorSchemeKeyTokens: a colour role with its baseline light value.
package unnamed;

public final class Palette {
    public final long color;

    Palette(int argb) {
        this.color = (argb & 0xFFFFFFFFL) << 32;
    }

    // Baseline roles read by the dead DefaultTokens.
    public static final Palette PRIMARY = new Palette(0xFF6750A4);
    public static final Palette SECONDARY = new Palette(0xFF625B71);
    public static final Palette TERTIARY = new Palette(0xFF7D5260);
}

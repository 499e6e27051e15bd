// Stand-in for material3 LocalColorScheme and ColorSchemeKeyTokens.value.
package unnamed;

public final class ColorSchemes {
    public static final ProvidableCompositionLocal LocalColorScheme = new ProvidableCompositionLocal(new ColorScheme(0xFFFEF7FFL << 32));

    private ColorSchemes() {
    }

    /**
     * Ignores LocalColorScheme, unlike material3.
     */
    public static long value(Palette token, Composer composer) {
        return token.color;
    }
}

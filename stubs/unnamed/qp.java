// Stand-in for material3 LocalColorScheme (a) and ColorSchemeKeyTokens.value (d).
package unnamed;

public final class qp {
    public static final y30 a = new y30(new op(0xFFFEF7FFL << 32));

    private qp() {
    }

    public static long d(Palette token, Composer composer) {
        return token.color;
    }
}

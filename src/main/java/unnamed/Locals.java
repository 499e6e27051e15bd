package unnamed;

/** The browser's spelling of the palette local: the same object as ThemeLocals.ThemeColorsLocal. */
public final class Locals {
    public static final y30 colors = ThemeLocals.ThemeColorsLocal;

    private Locals() {
    }
}

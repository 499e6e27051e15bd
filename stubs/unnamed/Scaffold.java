// Stand-in for material3 Scaffold: a layout node composing topBar, content, bottomBar, snackbarHost and fab.
package unnamed;

public final class Scaffold {
    private Scaffold() {
    }

    /**
     * Ignores fabPosition, the colors and the insets and gives content no padding, while material3
     * places the slots and pads the content.
     */
    public static void render(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition,
                         long containerColor, long contentColor, Object windowInsets, Object content, Composer composer, int changed) {
        composer.node("layout", modifier);
        composer.slot(1, topBar, false);
        composer.slot(2, content, true);
        composer.slot(3, bottomBar, false);
        composer.slot(4, snackbarHost, false);
        composer.slot(5, floatingActionButton, false);
        composer.endNode();
    }
}

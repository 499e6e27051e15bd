// Stand-in for material3 NavigationBar: a layout node; content is a RowScope slot.
package unnamed;

public final class NavigationBar {
    private NavigationBar() {
    }

    public static void render(Modifier modifier, long containerColor, Object content, Composer composer, int changed) {
        composer.node("layout", modifier);
        composer.slot(1, content, true);
        composer.endNode();
    }
}

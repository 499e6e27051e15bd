// Stand-in for material3 NavigationBarItem: a button node (selected) holding its icon and label slots.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NavigationBarItem {
    private NavigationBarItem() {
    }

    public static void render(boolean selected, Function0 onClick, Object icon, Modifier modifier, Object label, Composer composer, int changed) {
        UiTree.Node n = composer.node("button", modifier);
        n.onClick = onClick;
        n.selected = selected;
        composer.slot(1, icon, false);
        composer.slot(2, label, false);
        composer.endNode();
    }
}

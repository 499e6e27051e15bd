// Stand-in for material3 DropdownMenu: while expanded, a menu node (onDismiss) holding its ColumnScope content.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MenuPopup {
    private MenuPopup() {
    }

    public static void render(boolean expanded, Function0 onDismiss, Modifier modifier, Object offset, Object scrollState, Object properties, long containerColor,
                         float tonalElevation, Object content, Composer composer, int changed) {
        if (!expanded) return;
        composer.node("menu", modifier).onDismiss = onDismiss;
        composer.slot(1, content, true);
        composer.endNode();
    }
}

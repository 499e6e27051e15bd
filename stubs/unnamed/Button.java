// Stand-in for material3 Button: a button node; content is a RowScope slot.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Button {
    private Button() {
    }

    public static void render(Function0 onClick, Modifier modifier, boolean enabled, long containerColor, long contentColor, Object content, Composer composer, int changed) {
        UiTree.Node n = composer.node("button", modifier);
        n.onClick = onClick;
        n.enabled = enabled;
        composer.slot(1, content, true);
        composer.endNode();
    }
}

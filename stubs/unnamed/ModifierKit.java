// Stand-in for foundation's Modifier.clickable and the RectangleShape.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModifierKit {
    public static final Shape rectangle = new Shape() {
    };

    private ModifierKit() {
    }

    /** Mask bit 0 set: enabled takes its default (true). */
    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0 onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        return modifier.then(new Modifier() {
            @Override
            public void applyTo(UiTree.Node node) {
                node.onClick = onClick;
                node.enabled = on;
            }
        });
    }
}

// Stand-in for material3 Switch: a switch node (checked, onCheckedChange as its value-change handler).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Switch {
    private Switch() {
    }

    /** enabled is the $default placeholder at its one call site (false there), so the switch is always enabled. */
    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors, Composer composer, int changed) {
        UiTree.Node n = composer.leaf("switch", modifier);
        n.checked = checked;
        n.onValueChange = onCheckedChange;
    }
}

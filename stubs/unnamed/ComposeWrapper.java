// Stand-in for foundation's KeyboardActions (only onGo is given).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeWrapper {
    public final Function1 onGo;

    /** mask (R8 $default) marks every other action as default. */
    public ComposeWrapper(Function1 onGo, int mask) {
        this.onGo = onGo;
    }
}

// Stand-in for Compose ui's Modifier.drawBehind; the stand-in does no drawing, so the draw block is kept only.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Extensions {
    private Extensions() {
    }

    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier.then(Modifier.PLAIN);
    }
}

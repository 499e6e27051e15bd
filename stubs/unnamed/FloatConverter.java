// Stand-in for Compose animation's Float converter (m).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatConverter {
    public static Function2 m;

    private FloatConverter() {
    }
}

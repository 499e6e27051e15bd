// Stand-in for Compose animation's Float converter (VectorConverter).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatConverter {
    public static Function2 VectorConverter;

    private FloatConverter() {
    }
}

// Stand-in for Compose animation's Dp converter (VectorConverter).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DpConverter {
    public static Function2 VectorConverter;

    private DpConverter() {
    }
}

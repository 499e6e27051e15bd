// Stand-in for the alignment lambda of foundation's spacedBy (size, layoutDirection) -> offset: start.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SpacedByAlignment implements Function2<Object, Object, Object> {
    public final byte tag;

    public SpacedByAlignment(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}

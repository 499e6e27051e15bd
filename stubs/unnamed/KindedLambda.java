// Stand-in for a Compose semantics lambda (byte tag).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KindedLambda implements Function1<Object, Object> {
    public final byte kind;

    public KindedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}

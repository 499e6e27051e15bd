// Stand-in for the task OAuthCallbackCoroutine kind 2 launches twice (library identity unclear).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class sv extends SuspendLambda implements Function2<Object, Object, Object> {
    public final pb1 first;
    public final hy1 second;
    public final byte kind;

    public sv(pb1 first, hy1 second, Continuation completion, byte kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new sv(first, second, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((sv) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}

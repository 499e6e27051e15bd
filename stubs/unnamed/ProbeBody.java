// Stand-in for the job body ProbeCoroutine kind 3 launches: it cancels the job it replaces.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class ProbeBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job previous;
    public final ProbeHolder holder;
    public final byte kind;

    public ProbeBody(Job previous, ProbeHolder holder, Continuation completion, byte kind) {
        super(2, completion);
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ProbeBody(previous, holder, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ProbeBody) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (previous != null) {
            previous.cancel(null);
        }
        return Unit.INSTANCE;
    }
}

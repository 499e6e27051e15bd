// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as Kotlin code may extend it (SuspendBlock): Kotlin cannot extend the internal class, Java can.
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class SuspendLambdaBase extends SuspendLambda implements Function2<Object, Object, Object> {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create(value, completion), with its arguments the other way round. */
    public abstract Continuation<Object> createCopy(Continuation<Object> completion, Object value);

    /** invokeSuspend with the raw result (a value or a Result.Failure). */
    public abstract Object invokeSuspendRaw(Object result);

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return createCopy((Continuation) completion, value);
    }

    /** kotlin.ResultKt.throwOnFailure, which Kotlin code cannot call. */
    protected static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed Result, as a compiled state machine receives it. */
    protected static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}

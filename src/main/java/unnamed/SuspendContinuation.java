/*
 * Holds the saved locals and resume state for a suspending function in StateMachine. invokeSuspend
 * stores the resumed value and sets label's sign bit, which by Kotlin's coroutine convention tells
 * StateMachine.b that this frame is being resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation extends ContinuationImpl {
    public Flow source;
    public FlowCollector collector;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return StateMachine.b(null, 0L, this);
    }
}

/*
 * Coroutine continuation for the suspending execute call of SuspendTask: it holds the captured
 * state, handle and resume label, and on resumption it records the result and calls execute again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendTask owner;
    public CapturedState capturedState;
    public CapturedHandle capturedHandle;
    public int label;
    public Object result;

    public ResumableContinuation(SuspendTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}

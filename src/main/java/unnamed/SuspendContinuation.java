package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public FlowSource source;
    public ValueCollector collector;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering StateMachine.b. The lower bits keep the
        // saved step.
        label |= 0x80000000;
        return StateMachine.b(null, 0L, this);
    }
}

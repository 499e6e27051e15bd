package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Job-style contract: completion and cancellation hooks, cancelling with a cause, and an explicit
 * start().
 */
public interface CoroutineTask extends ContextElement {
    ChildLink invokeOnCompletion(ChildTask completionHandler);

    Registration cancelWith(boolean p0, boolean p1, Handler2 function1);

    Object awaitResult(SuspendCallback continuation);

    Registration subscribe(PropertyValidator onCancelling);

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    boolean isActive();

    boolean start();
}

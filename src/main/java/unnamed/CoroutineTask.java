/*
 * Declares a job-like contract that can sit in a coroutine context as an element. It can be
 * started, checked for activity, cancelled with a cause, awaited through a continuation, and
 * watched through completion and cancelling callbacks that return child or disposable handles.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

public interface CoroutineTask extends CoroutineContext.Element {
    ChildHandle invokeOnCompletion(ChildJob completionHandler);

    DisposableHandle cancelWith(boolean p0, boolean p1, Function1 function1);

    Object awaitResult(Continuation continuation);

    DisposableHandle subscribe(Function1 onCancelling);

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    boolean isActive();

    boolean start();
}

/*
 * Error handler that, on any error, resumes the stored continuation normally with Unit instead of
 * passing the exception on. It never reports itself finished.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnError extends ErrorHandler {
    public final Continuation continuation;

    public ResumeOnError(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    final public boolean isFinished() {
        return false;
    }

    @Override
    final public void onError(Throwable e) {
        continuation.resumeWith(Unit.INSTANCE);
    }
}

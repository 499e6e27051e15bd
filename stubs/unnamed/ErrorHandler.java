// Stand-in for kotlinx.coroutines' JobNode (completion/cancel handler).
package unnamed;

public abstract class ErrorHandler {
    public boolean isFinished() {
        return false;
    }

    public void onError(Throwable e) {
    }

    public boolean isInterruptible() {
        return true;
    }

    public void onFailure(Throwable reason) {
    }
}

// Stand-in for emoji2's ListenerDispatcher.
package unnamed;

import java.util.List;

public class CallbackDispatch implements Runnable {
    public final List callbacks;
    public final int loadState;
    public final Throwable throwable;

    public CallbackDispatch(List callbacks, int loadState, Throwable throwable) {
        this.callbacks = callbacks;
        this.loadState = loadState;
        this.throwable = throwable;
    }

    /**
     * Empty here, while emoji2 tells each callback the load result.
     */
    @Override
    public void run() {
    }
}

// Stand-in for OkHttp's RealCall internals (the live files use okhttp3.Call).
package unnamed;

import java.io.IOException;
import okio.AsyncTimeout;

public class HttpCall {
    public CallListener eventListener;
    public boolean executed;
    /**
     * Expiry does nothing here; OkHttp's RealCall timeout cancels the call.
     */
    public final AsyncTimeout timeout = new AsyncTimeout();
    public Exchange exchange;
    public boolean requestDone;
    public boolean responseDone;
    public boolean canceled;
    public boolean pending;

    public IOException finishExchange(Exchange exchange, boolean requestFailed, boolean responseFailed, boolean responseDone, boolean requestDone, IOException e) {
        return e;
    }
}

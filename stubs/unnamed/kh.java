// Stand-in for okio's AsyncTimeout watchdog state: i = head, j = lock, awaitTimeout (hx.q), j() = timedOut.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class kh {
    public static kh i;
    public static final ReentrantLock j = new ReentrantLock();

    public static kh awaitTimeout() throws InterruptedException {
        return null;
    }

    public void j() {
    }
}

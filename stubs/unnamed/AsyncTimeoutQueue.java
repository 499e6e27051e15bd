// Stand-in for okio's AsyncTimeout watchdog state: the queue head, its lock, awaitTimeout and timedOut.
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeoutQueue {
    public static AsyncTimeoutQueue head;
    public static final ReentrantLock lock = new ReentrantLock();

    public static AsyncTimeoutQueue awaitTimeout() throws InterruptedException {
        return null;
    }

    public void timedOut() {
    }
}

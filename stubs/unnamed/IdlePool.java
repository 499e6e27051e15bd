// Stand-in for OkHttp's RealConnectionPool.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public class IdlePool {
    public long keepAliveNanos;
    public final ConcurrentLinkedQueue connections = new ConcurrentLinkedQueue();
    public TaskQueue queue;

    public int pruneAge(IdleConnection connection, long now) {
        return 0;
    }
}

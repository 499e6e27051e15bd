/*
 * Task whose nextDelayNanos either does one pass of idle-connection cleanup over an IdlePool or
 * runs a stored callback. The cleanup pass scans every pooled connection under that connection's
 * lock, evicts at most one, closes its socket outside the lock, and returns how long to wait
 * before the next pass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.Util;

import java.util.Iterator;

/**
 * Runs one of two jobs picked by mode: 0 evicts from an IdlePool, 1 runs a Function0 once and
 * then asks for no rerun.
 */
public final class EvictionTask extends TaskBase {

    public final byte mode;
    public final Object owner;

    public EvictionTask(String name, Function0 handler) {
        super(name, true);
        mode = 1;
        owner = handler;
    }

    public EvictionTask(IdlePool owner, String name) {
        super(name, true);
        mode = 0;
        this.owner = owner;
    }

    @Override
    public final long nextDelayNanos() {
        switch (mode) {
            case 0: {
                IdlePool that = (IdlePool) owner;
                long now = System.nanoTime();
                // connections idle since before this moment have outlived the keep-alive
                long toBeEvictedAt = now - that.keepAliveNanos + 1L;
                IdleConnection toBeEvicted = null;
                long longestIdleAt = Long.MAX_VALUE;
                IdleConnection longestIdle = null;

                int idleConnectionCount = 0;
                int inUseConnectionCount = 0;

                Iterator i = that.connections.iterator();
                while(i.hasNext()) {
                    IdleConnection connection = (IdleConnection) i.next();
                    // Connections with a positive pruneAge count as in use and are skipped for
                    // eviction.
                    synchronized(connection) {
                        if(that.pruneAge(connection, now) > 0) {
                            inUseConnectionCount++;
                            continue;
                        }

                        long idleAtNanos = connection.idleAt;
                        // Lowering the cutoff each time makes the oldest expired connection win;
                        // in seconds, with keepAlive 300 at now 1000 the cutoff starts at 701, so
                        // idleAt 700 qualifies and 701 does not.
                        if(idleAtNanos < toBeEvictedAt) {
                            toBeEvictedAt = idleAtNanos;
                            toBeEvicted = connection;
                        }

                        idleConnectionCount++;

                        if(idleAtNanos < longestIdleAt) {
                            longestIdleAt = idleAtNanos;
                            longestIdle = connection;
                        }
                    }
                }

                // with too many idle connections the longest idle one goes even before its keep-alive ends
                IdleConnection evicted = toBeEvicted;
                // Six or more idle connections with none expired trigger this.
                if(evicted == null && idleConnectionCount > 5) {
                    toBeEvictedAt = longestIdleAt;
                    evicted = longestIdle;
                }

                if(evicted != null) {
                    synchronized(evicted) {
                        // Rechecked under the lock: if the chosen connection gained an allocation
                        // or changed its idle time since the scan, nothing is evicted and 0 asks
                        // for an immediate new pass.
                        if(!evicted.allocations.isEmpty() || evicted.idleAt != toBeEvictedAt) {
                            return 0L;
                        }
                        evicted.closed = true;
                        that.connections.remove(evicted);
                    }
                    Util.closeQuietly(evicted.socket);

                    // An emptied pool cancels its queue only when that queue is idle, checked
                    // under the runner's lock.
                    if(that.connections.isEmpty()) {
                        TaskQueue queue = that.queue;
                        synchronized(queue.runner) {
                            if(queue.isIdle()) {
                                queue.runner.cancel(queue);
                            }
                        }
                    }
                    return 0L;
                }

                if(longestIdle != null) {
                    // Time until the longest idle connection expires, e.g. idle since 900 s with
                    // keepAlive 300 s at now 1000 s gives 200 s.
                    return longestIdleAt + that.keepAliveNanos - now;
                }
                if(inUseConnectionCount > 0) {
                    return that.keepAliveNanos;
                }
                return -1L;
            }
            default: ((Function0) owner).invoke();
        }

        return -1L;
    }
}

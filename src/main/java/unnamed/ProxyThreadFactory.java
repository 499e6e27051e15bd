package unnamed;

import java.util.concurrent.ThreadFactory;

/** Daemon threads for the forwarder's connection pool. */
public final class ProxyThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "p302-fwd-conn");
        thread.setDaemon(true);
        return thread;
    }
}

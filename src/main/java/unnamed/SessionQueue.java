/*
 * Holds a session's dispatcher, a lock object, a started flag and a job ring created with 16
 * slots.
 */
package unnamed;

public final class SessionQueue {
    public boolean started;
    public final Session owner;
    public final Dispatcher dispatcher;
    public final Object lock;
    public final ObjectRing queue;

    public SessionQueue(Session session, Dispatcher dispatcher) {
        this.owner = session;
        this.dispatcher = dispatcher;
        this.lock = new Object();
        this.queue = new ObjectRing(new Job[16]);
    }

}

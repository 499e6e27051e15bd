// Stand-in for the queue entry ProxyTask kind 2 offers: a job and its dispatcher.
package unnamed;

public class Wrapper {
    public final Job job;
    public final Dispatcher dispatcher;

    public Wrapper(Job job, Dispatcher dispatcher) {
        this.job = job;
        this.dispatcher = dispatcher;
    }
}

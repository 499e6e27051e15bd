// Stand-in for OkHttp's concurrent Task.
package unnamed;

/**
 * Unlike OkHttp's Task, holds no queue.
 */
public abstract class TaskBase {
    public final String name;
    public final boolean cancelable;

    public TaskBase(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long nextDelayNanos();
}

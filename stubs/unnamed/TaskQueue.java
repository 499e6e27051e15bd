// Stand-in for OkHttp's concurrent TaskQueue.
package unnamed;

public class TaskQueue {
    public TaskRunner runner;

    public boolean isIdle() {
        return true;
    }

    public void schedule(TaskBase task, long delayNanos) {
    }
}

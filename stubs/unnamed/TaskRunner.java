// Stand-in for OkHttp's concurrent TaskRunner.
package unnamed;

public class TaskRunner {
    public void cancel(TaskQueue queue) {
    }

    public TaskQueue newQueue() {
        TaskQueue queue = new TaskQueue();
        queue.runner = this;
        return queue;
    }
}

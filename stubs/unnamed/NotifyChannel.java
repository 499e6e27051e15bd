// Stand-in for a conflated notification channel (create(capacity), await).
package unnamed;

public class NotifyChannel {
    public final int capacity;

    public NotifyChannel(int capacity) {
        this.capacity = capacity;
    }

    public static NotifyChannel create(int capacity) {
        return new NotifyChannel(capacity);
    }

    public void await() {
    }
}

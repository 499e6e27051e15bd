// Stand-in for the observer store of a Compose snapshot/resource flow (manager, query).
package unnamed;

import kotlin.jvm.functions.Function0;

public class SnapshotStore {
    public final int capacity;
    public final boolean flag;
    public DefaultObserverManager manager;

    public SnapshotStore(int capacity, boolean flag) {
        this.capacity = capacity;
        this.flag = flag;
    }

    public Object query(NotifyChannel observer, Function0 reader) {
        return reader.invoke();
    }
}

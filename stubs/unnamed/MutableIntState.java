// Stand-in for Compose's MutableIntState (mutableIntStateOf).
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes show everywhere at once, with no snapshot isolation.
 */
public final class MutableIntState {
    private final Set<Composer> readers = ConcurrentHashMap.newKeySet();
    private volatile int value;

    public MutableIntState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        StateFactory.read(readers);
        return value;
    }

    public void setIntValue(int value) {
        if (this.value == value) return;
        this.value = value;
        StateFactory.wrote(readers);
    }
}

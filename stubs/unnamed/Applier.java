// Stand-in for Compose runtime's Applier.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Applier {
    void insertTopDown(int index, Object instance);

    void insertBottomUp(Object instance);

    void clear();

    /**
     * Compose's Applier.remove takes (index, count) instead.
     */
    void remove(int index, Object instance);

    void move(int from, int to, int count);

    Object current();

    void removeRange(int index, int count);

    void applyChanges(Function2 block, Object receiver);

    void up();
}

// Stand-in for androidx.collection's ArrayMap key set.
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterates a copy of the keys, so removals skip the map, unlike ArrayMap's live key set.
 */
public class KeySetView extends AbstractSet {
    public final ArrayMap map;

    public KeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        ArrayList keys = new ArrayList();
        for (int i = 0; i < map.size; i++) {
            keys.add(map.keyAt(i));
        }
        return keys.iterator();
    }

    @Override
    public int size() {
        return map.size;
    }
}

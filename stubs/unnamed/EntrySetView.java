// Stand-in for androidx.collection's ArrayMap entry set.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class EntrySetView extends AbstractSet {
    public final ArrayMap map;

    public EntrySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator(map);
    }

    @Override
    public int size() {
        return map.size;
    }
}

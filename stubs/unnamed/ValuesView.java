// Stand-in for androidx.collection's ArrayMap values collection.
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public class ValuesView extends AbstractCollection {
    public final ArrayMap map;

    public ValuesView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // Iteration runs over a copied list, so removing through the iterator leaves the map
        // unchanged, unlike ArrayMap's live values view.
        ArrayList values = new ArrayList();
        for (int i = 0; i < map.size; i++) {
            values.add(map.valueAt(i));
        }
        return values.iterator();
    }

    @Override
    public int size() {
        return map.size;
    }
}

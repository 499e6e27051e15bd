// Stand-in for androidx.collection's MutableScatterSet, as ProxyServer reads it (elements, metadata).
package unnamed;

import java.util.LinkedHashSet;

public class HashedSet {
    /**
     * Stays empty, while MutableScatterSet keeps its elements here.
     */
    public Object[] elements = new Object[0];
    public long[] metadata = EmptyMetadata.GROUP;
    private final LinkedHashSet<Object> items = new LinkedHashSet<>();

    public boolean add(Object element) {
        return items.add(element);
    }

    public boolean remove(Object element) {
        return items.remove(element);
    }

    public void clear() {
        items.clear();
    }
}

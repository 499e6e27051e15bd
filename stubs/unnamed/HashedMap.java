// Stand-in for androidx.collection's MutableScatterMap, as ProxyServer reads it (keys, values, metadata).
package unnamed;

import java.util.ArrayList;

public class HashedMap {
    /**
     * These arrays stay empty, while MutableScatterMap keeps its entries in them.
     */
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public long[] metadata = EmptyMetadata.GROUP;
    private final ArrayList<Object> keyList = new ArrayList<>();
    private final ArrayList<Object> valueList = new ArrayList<>();

    public boolean isEmpty() {
        return keyList.isEmpty();
    }

    public boolean isNotEmpty() {
        return !keyList.isEmpty();
    }

    public Object get(Object key) {
        int index = keyList.indexOf(key);
        return index < 0 ? null : valueList.get(index);
    }

    public Object remove(Object key) {
        int index = keyList.indexOf(key);
        if (index < 0) {
            return null;
        }
        keyList.remove(index);
        return valueList.remove(index);
    }

    public void clear() {
        keyList.clear();
        valueList.clear();
    }
}

// Stand-in for androidx.collection's SimpleArrayMap (keys and values interleaved in array).
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * SimpleArrayMap keeps entries sorted by key hash and binary-searches them. Here entries are
 * appended in insertion order and found by a linear equals scan, so indices follow insertion
 * order. The hashes array is kept in step but never used for lookup.
 */
public class MapStorage {
    public int[] hashes = new int[0];
    public Object[] array = new Object[0];
    public int size;
    public int modCount;

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(array[(i << 1) + 1], value)) {
                return true;
            }
        }
        return false;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : array[(i << 1) + 1];
    }

    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return setValueAt(i, value);
        }
        if (hashes.length <= size) {
            hashes = Arrays.copyOf(hashes, size + 4);
            array = Arrays.copyOf(array, (size + 4) << 1);
        }
        hashes[size] = key == null ? 0 : key.hashCode();
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        modCount++;
        return null;
    }

    public Object removeAt(int index) {
        Object old = valueAt(index);
        int moved = size - index - 1;
        System.arraycopy(hashes, index + 1, hashes, index, moved);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, moved << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        modCount++;
        return old;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : removeAt(i);
    }

    public void clear() {
        hashes = new int[0];
        array = new Object[0];
        size = 0;
        modCount++;
    }
}

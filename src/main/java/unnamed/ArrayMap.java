/*
 * A Map on top of MapStorage that adds lazily created entry, key and values views plus bulk key
 * checks and removal. Each view is built on first request, stored in its field and returned on
 * every later call, so all callers share one view object. putAll may grow the hashes and array
 * storage once before inserting, then feeds every entry through put.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends MapStorage implements Map {

    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    @Override
    public final Set entrySet() {
        EntrySetView view = entrySetView;
        if(view == null) {
            view = new EntrySetView(this);
            entrySetView = view;
        }
        return view;
    }

    /**
     * An empty collection returns true; the first key that containsKey rejects stops the scan.
     */
    public final boolean containsAllKeys(Collection c) {
        Iterator<?> i = c.iterator();
        while (i.hasNext()) {
            if(super.containsKey(i.next()) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reports true when modCount differs after removing every key of c; an empty c returns false.
     */
    public final boolean removeAllKeys(Collection c) {
        Iterator<?> i = c.iterator();
        int moddCount = modCount;
        while(i.hasNext()) {
            super.remove(i.next());
        }
        return moddCount != modCount;
    }

    @Override
    public final Set keySet() {
        KeySetView view = this.keySetView;
        if(view == null) {
            view = new KeySetView(this);
            this.keySetView = view;
        }
        return view;
    }

    @Override
    public final void putAll(Map from) {
        int moddCount = modCount;
        final int entryCount = from.size();
        int expectedModCount = modCount + entryCount;
        if(hashes.length < expectedModCount) {
            hashes = Arrays.copyOf(hashes, expectedModCount);
            // array grows to twice the new hashes length, keeping their one-to-two size ratio.
            array = Arrays.copyOf(array, expectedModCount << 1);
        }
        if(modCount != moddCount) {
            throw new ConcurrentModificationException();
        }
        Iterator<Object> i = from.entrySet().iterator();
        while(i.hasNext()) {
            Map.Entry e = (Map.Entry) i.next();
            this.put(e.getKey(), e.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView view = valuesView;
        if(view == null) {
            view = new ValuesView(this);
            valuesView = view;
        }
        return view;
    }
}

/*
 * Walks an ArrayMap by position and hands back itself as each Map.Entry, so every getKey,
 * getValue, setValue, equals and hashCode call reads or writes the map at the current index.
 * next() moves the index forward and marks the entry valid, and remove() deletes that slot and
 * marks it invalid. Entry methods therefore only work between a next() and the following remove();
 * at other times they go to Preconditions.unsupported.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator, Map.Entry {
    /**
     * Starts at -1 so the first next() lands on position 0.
     */
    public int index;
    /**
     * Set once from the map size and lowered only by this iterator's remove(), so entries added to
     * or removed from the map by other code are not reflected.
     */
    public int lastIndex;
    public final ArrayMap map;
    /**
     * True from next() until remove(); every entry accessor checks it first.
     */
    public boolean entryValid;

    public MapEntryIterator(final ArrayMap map) {
        this.map = map;
        this.lastIndex = map.size - 1;
        this.index = -1;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this.entryValid) {
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry)o;
                // Intrinsics.areEqual compares null-safely, so a null key or value matches only
                // null.
                if (Intrinsics.areEqual(entry.getKey(), this.map.keyAt(this.index)) && Intrinsics.areEqual(entry.getValue(), this.map.valueAt(this.index))) {
                    return true;
                }
            }
        }
        else {
            Preconditions.unsupported("This container does not support retaining Map.Entry objects");
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        Preconditions.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        Preconditions.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // For a map of size 3, lastIndex is 2, and index steps -1, 0, 1, 2 before this turns
        // false.
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (this.entryValid) {
            final Object key = this.map.keyAt(this.index);
            final Object value = this.map.valueAt(this.index);
            // A null key or value counts as 0 in the XOR, as the Map.Entry hash contract requires.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
        }
        Preconditions.unsupported("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            ++this.index;
            this.entryValid = true;
            // Returns the same object each time, so an entry kept from an earlier call shows
            // whatever position the iterator is on now.
            return this;
        }
        Preconditions.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (!this.entryValid) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.index);
        // Stepping back means the next next() visits the same position again, and lastIndex drops
        // to match the one fewer entry.
        --this.index;
        --this.lastIndex;
        // A second remove() without a next() in between throws IllegalStateException.
        this.entryValid = false;
    }

    @Override
    public final Object setValue(final Object o) {
        if (this.entryValid) {
            return this.map.setValueAt(this.index, o);
        }
        Preconditions.unsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        // Goes through the checked accessors, so an invalid entry takes the same unsupported path.
        return this.getKey() + "=" + this.getValue();
    }
}

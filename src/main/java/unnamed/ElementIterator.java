/*
 * A list iterator with two modes set by the constructor used. Mode 0 walks a backing Object array
 * at the inherited index. Mode 1 yields one stored object at every step and only moves the index.
 * Both directions check the base class's hasNext or hasPrevious before touching the index.
 */
package unnamed;

public final class ElementIterator extends ListIteratorBase {

    public final byte mode;
    /**
     * Holds the Object[] in mode 0 and the single repeated value in mode 1. Only mode 0 casts it.
     */
    public final Object items;

    public ElementIterator(Object[] array, int offset, int length) {
        super(offset, length);
        mode = 0;
        this.items = array;
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                Object[] source = (Object[]) items;
                if (hasNext()) {
                    // Reads and then advances, while previous() decrements and then reads, so
                    // next() followed by previous() returns the same element twice.
                    return source[index++];
                }
                // Past the end, Preconditions.noSuchElement() is called, and null is returned only if
                // that call returns.
                Preconditions.noSuchElement();
                return null;
            }

            default: {
                Object value;
                if (hasNext()) {
                    index++;
                    value = items;
                } else {
                    Preconditions.noSuchElement();
                    value = null;
                }
                return value;
            }
        }
    }

    @Override
    public final Object previous() {
        switch (mode) {
            case 0: {
                Object[] source = (Object[]) items;
                if (hasPrevious()) {
                    return source[--index];
                }
                Preconditions.noSuchElement();
                return null;
            }

            default: {
                Object value;
                if (hasPrevious()) {
                    index--;
                    value = items;
                } else {
                    Preconditions.noSuchElement();
                    value = null;
                }
                return value;
            }
        }
    }

    /**
     * Passes index and 1 to the base, then every successful next() or previous() returns value
     * itself.
     */
    public ElementIterator(int index, Object value) {
        super(index, 1);
        mode = 1;
        items = value;
    }
}

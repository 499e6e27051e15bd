// Stand-in for a Kotlin/Compose list iterator base (its current index).
package unnamed;

public abstract class ListIteratorBase {
    public int index;
    public final int size;

    public ListIteratorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    public boolean hasNext() {
        return index < size;
    }

    public boolean hasPrevious() {
        return index > 0;
    }

    public abstract Object next();

    public abstract Object previous();
}

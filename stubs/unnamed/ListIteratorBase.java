// Stand-in for a Kotlin/Compose list iterator base: f = current index.
package unnamed;

public abstract class ListIteratorBase {
    public int f;
    public final int size;

    public ListIteratorBase(int index, int size) {
        this.f = index;
        this.size = size;
    }

    public boolean hasNext() {
        return f < size;
    }

    public boolean hasPrevious() {
        return f > 0;
    }

    public abstract Object next();

    public abstract Object previous();
}

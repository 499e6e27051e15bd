// Stand-in for androidx.collection's MutableScatterSet / scope map: contains, add.
package unnamed;

public class MutableScatterSet {
    public boolean contains(Object element) {
        return false;
    }

    public void add(Object element) {
    }
}

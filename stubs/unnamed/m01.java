// Stand-in for androidx.collection's MutableScatterSet / scope map: c = contains, k = add.
package unnamed;

public class m01 {
    public boolean c(Object element) {
        return false;
    }

    public void k(Object element) {
    }
}

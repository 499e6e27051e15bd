// Stand-in for androidx.collection's MutableObjectIntMap: metadata, keys, values, removeValueAt.
package unnamed;

public class MutableObjectIntMap {
    public long[] metadata = new long[0];
    public Object[] keys = new Object[0];
    public int[] values = new int[0];

    public void removeValueAt(int index) {
    }
}

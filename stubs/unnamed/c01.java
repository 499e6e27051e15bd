// Stand-in for androidx.collection's MutableObjectIntMap: a = metadata, b = keys, c_2 = values, f = removeValueAt.
package unnamed;

public class c01 {
    public long[] a = new long[0];
    public Object[] b = new Object[0];
    public int[] c_2 = new int[0];

    public void f(int index) {
    }
}

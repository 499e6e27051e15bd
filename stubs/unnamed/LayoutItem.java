// Stand-in for Compose foundation's LazyLayoutMeasuredItem, with the members ProxyServer reads.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutItem {
    public final List children = new ArrayList<>();
    public Object key;
    public int size;
    public int spacing;

    public long offsetAt(int index) {
        return 0L;
    }

    public void position(int offset, int layoutWidth, int layoutHeight) {
    }
}

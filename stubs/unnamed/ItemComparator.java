// Stand-in for the lazy-layout item comparators ProxyServer sorts with (by offset in a layout; kind picks the order).
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator<Object> {
    public final LayoutInfo layout;
    public final byte kind;

    public ItemComparator(LayoutInfo layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}

// Stand-in for Compose runtime's snapshot globals and observer merging.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SnapshotKit {
    public static TypeConverter converter;
    public static LayoutNodeBase global;

    private SnapshotKit() {
    }

    /**
     * Keeps just one observer when both are given, while Compose merges them into one that calls
     * both.
     */
    public static Function1 mergeStart(Function1 first, Function1 second, boolean reversed) {
        return first != null ? first : second;
    }

    public static Function1 mergeEnd(Function1 first, Function1 second) {
        return first != null ? first : second;
    }

    public static ResolvedNode wrapResolved(ResolvedNode node, Function1 start, boolean reversed) {
        return node;
    }
}

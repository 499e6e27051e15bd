// Stand-in for androidx.collection's ScatterMap EmptyGroup metadata.
package unnamed;

public final class EmptyGroups {
    public static final long[] EMPTY = {0x80808080808080FFL, -1L};

    private EmptyGroups() {
    }
}

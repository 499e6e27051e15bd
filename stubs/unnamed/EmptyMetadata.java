// Stand-in for androidx.collection's ScatterMap EmptyGroup metadata.
package unnamed;

public final class EmptyMetadata {
    public static final long[] GROUP = {0x80808080808080FFL, -1L};

    private EmptyMetadata() {
    }
}

// Stand-in for androidx.collection's EmptyScatterSet.
package unnamed;

public final class EmptySets {
    public static final HashedSet EMPTY = new HashedSet();

    private EmptySets() {
    }
}

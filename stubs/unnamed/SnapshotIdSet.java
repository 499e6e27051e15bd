// Stand-in for Compose runtime's SnapshotIdSet.
package unnamed;

public class SnapshotIdSet {
    public static final SnapshotIdSet EMPTY = new SnapshotIdSet();
}

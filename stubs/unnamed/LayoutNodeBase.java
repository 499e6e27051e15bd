// Stand-in for Compose runtime's MutableSnapshot.
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutNodeBase {
    public final long id;
    public final SnapshotIdSet invalid;
    public final Function1 startCallback;
    public final Function1 endCallback;
    public boolean seen;

    public LayoutNodeBase(long id, SnapshotIdSet invalid, Function1 startCallback, Function1 endCallback) {
        this.id = id;
        this.invalid = invalid;
        this.startCallback = startCallback;
        this.endCallback = endCallback;
    }

    public abstract void enterContent(Slot slot);

    public abstract LayoutNodeBase placeAt(Function1 contentStart, Function1 contentEnd);

    public abstract Function1 getStartPoint();

    public abstract Function1 getEndAnchor();

    public abstract long getSize();

    public abstract ResolvedNode resolve(Function1 contentStart);

    public abstract Slot getCursor();

    public abstract Function1 getStartAnchor();

    public abstract SnapshotIdSet getType();

    public abstract void setType(SnapshotIdSet type);

    public abstract int getDepth();

    public abstract void setDepth(int depth);

    public abstract void setDuration(long duration);

    public abstract boolean isPartial();

    public abstract void markSeen();

    public abstract void reset();

    public abstract SnapshotSupport getSnapshot();

    public abstract void applyChange(NodeChange change);

    public abstract void onEnter();

    public abstract void onExit();
}

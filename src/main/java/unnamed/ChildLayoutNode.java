/*
 * A layout node stacked on a parent, or on SnapshotKit.global when the parent is null, that
 * forwards size, cursor, type, depth, partial state, snapshot, reset and changes to that delegate.
 * It keeps its own start and end callbacks, each first merged with the parent's or the global
 * node's. placeAt and resolve fold a caller's callbacks into the stored ones. A reversed node then
 * passes everything down; otherwise it passes down less and rewraps the result. enterContent,
 * setType, setDuration, onEnter and onExit never return normally.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChildLayoutNode extends LayoutNodeBase {
    public final LayoutNodeBase parent;
    public final boolean reversed;
    public final boolean propagate;
    public Function1 startAnchor;
    public Function1 endAnchor;
    public final long creationTime;

    public ChildLayoutNode(LayoutNodeBase parent, Function1 contentStart, Function1 contentEnd, boolean reversed, boolean propagate) {
        // mergedStart and mergedEnd run before any field is set, so they read the parent argument
        // rather than this.parent; the base is built with 0L and an empty id set.
        super(0L, SnapshotIdSet.EMPTY, mergedStart(parent, contentStart, reversed), mergedEnd(parent, contentEnd));
        this.parent = parent;
        this.reversed = reversed;
        this.propagate = propagate;
        // The anchors start as the base's startCallback and endCallback and stay mutable; the
        // anchor getters, getStartPoint, placeAt and resolve all read them.
        this.startAnchor = startCallback;
        this.endAnchor = endCallback;
        this.creationTime = SnapshotSupport.currentTime();
    }

    // Combines the given start callback with the parent's, or the global node's when there is none.
    private static Function1 mergedStart(LayoutNodeBase parent, Function1 contentStart, boolean reversed) {
        TypeConverter transformer = SnapshotKit.converter;
        Function1 parentStart = parent != null ? parent.getStartAnchor() : null;
        if (parentStart == null) {
            parentStart = SnapshotKit.global.startCallback;
        }
        return SnapshotKit.mergeStart(contentStart, parentStart, reversed);
    }

    // Combines the given end callback with the parent's, or the global node's when there is none.
    private static Function1 mergedEnd(LayoutNodeBase parent, Function1 contentEnd) {
        Function1 parentEnd = parent != null ? parent.getEndAnchor() : null;
        if (parentEnd == null) {
            parentEnd = SnapshotKit.global.endCallback;
        }
        return SnapshotKit.mergeEnd(contentEnd, parentEnd);
    }

    @Override
    public final void enterContent(Slot slot) {
        Preconditions.unsupported();
        throw null;
    }

    @Override
    public final LayoutNodeBase placeAt(Function1 contentStart, Function1 contentEnd) {
        // The start merge here passes true whatever this node's reversed flag is.
        Function1 baseStart = SnapshotKit.mergeStart(contentStart, this.startAnchor, true);
        Function1 baseEnd = SnapshotKit.mergeEnd(contentEnd, this.endAnchor);
        if (!this.reversed) {
            // Not reversed: the delegate gets no start callback and only the merged end, and its
            // result becomes the parent of a new non-reversed, propagating node whose constructor
            // merges both callbacks again with that parent's.
            LayoutNodeBase reversed = this.getDelegate().placeAt(null, baseEnd);
            return new ChildLayoutNode(reversed, baseStart, baseEnd, false, true);
        }
        // Reversed: the delegate receives both merged callbacks and its result is returned as is.
        return this.getDelegate().placeAt(baseStart, baseEnd);
    }

    @Override
    public final Function1 getStartPoint() {
        return this.startAnchor;
    }

    @Override
    public final Function1 getEndAnchor() {
        return this.endAnchor;
    }

    @Override
    public final long getSize() {
        return this.getDelegate().getSize();
    }

    @Override
    public final ResolvedNode resolve(Function1 contentStart) {
        Function1 baseStart = SnapshotKit.mergeStart(contentStart, this.startAnchor, true);
        if (!this.reversed) {
            // Not reversed: the delegate resolves with no start callback, and the merged start is
            // applied by wrapping its result.
            return SnapshotKit.wrapResolved(this.getDelegate().resolve(null), baseStart, true);
        }
        return this.getDelegate().resolve(baseStart);
    }

    @Override
    public final Slot getCursor() {
        return this.getDelegate().getCursor();
    }

    @Override
    public final Function1 getStartAnchor() {
        return this.startAnchor;
    }

    @Override
    public final SnapshotIdSet getType() {
        return this.getDelegate().getType();
    }

    @Override
    public final void setType(SnapshotIdSet type) {
        Preconditions.unsupported();
        throw null;
    }

    @Override
    public final int getDepth() {
        return this.getDelegate().getDepth();
    }

    @Override
    public final void setDepth(int i) {
        this.getDelegate().setDepth(i);
    }

    @Override
    public final void setDuration(long j) {
        Preconditions.unsupported();
        throw null;
    }

    @Override
    public final boolean isPartial() {
        return this.getDelegate().isPartial();
    }

    @Override
    public final void markSeen() {
        // Nodes made by placeAt propagate, so marking one also marks its parent, and a parent that
        // is itself a propagating ChildLayoutNode carries the mark further up until it reaches a
        // non-propagating node or a null parent.
        this.seen = true;
        if (this.propagate) {
            LayoutNodeBase delegateProject = this.parent;
            if (delegateProject != null) {
                delegateProject.markSeen();
            }
        }
    }

    @Override
    public final void reset() {
        this.getDelegate().reset();
    }

    @Override
    public final SnapshotSupport getSnapshot() {
        return this.getDelegate().getSnapshot();
    }

    @Override
    public final void applyChange(NodeChange change) {
        this.getDelegate().applyChange(change);
    }

    // Falls back to the global node when there is no parent.
    public final LayoutNodeBase getDelegate() {
        return this.parent == null ? SnapshotKit.global : this.parent;
    }

    @Override
    public final void onEnter() {
        Preconditions.unsupported();
        throw null;
    }

    @Override
    public final void onExit() {
        Preconditions.unsupported();
        throw null;
    }
}

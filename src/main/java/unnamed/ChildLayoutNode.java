package unnamed;

public final class ChildLayoutNode extends LayoutNodeBase {
    public final LayoutNodeBase parent;
    public final boolean reversed;
    public final boolean propagate;
    public PropertyValidator startAnchor;
    public PropertyValidator endAnchor;
    public final long creationTime;

    public ChildLayoutNode(LayoutNodeBase parent, PropertyValidator contentStart, PropertyValidator contentEnd, boolean reversed, boolean propagate) {
        super(0L, SnapshotIdSet.EMPTY, mergedStart(parent, contentStart, reversed), mergedEnd(parent, contentEnd));
        this.parent = parent;
        this.reversed = reversed;
        this.propagate = propagate;
        this.startAnchor = startCallback;
        this.endAnchor = endCallback;
        this.creationTime = SnapshotSupport.currentTime();
    }

    // Combines the given start callback with the parent's, or the global node's when there is none.
    private static PropertyValidator mergedStart(LayoutNodeBase parent, PropertyValidator contentStart, boolean reversed) {
        TypeConverter transformer = SnapshotKit.converter;
        PropertyValidator parentStart = parent != null ? parent.getStartAnchor() : null;
        if (parentStart == null) {
            parentStart = SnapshotKit.global.startCallback;
        }
        return SnapshotKit.mergeStart(contentStart, parentStart, reversed);
    }

    // Combines the given end callback with the parent's, or the global node's when there is none.
    private static PropertyValidator mergedEnd(LayoutNodeBase parent, PropertyValidator contentEnd) {
        PropertyValidator parentEnd = parent != null ? parent.getEndAnchor() : null;
        if (parentEnd == null) {
            parentEnd = SnapshotKit.global.endCallback;
        }
        return SnapshotKit.mergeEnd(contentEnd, parentEnd);
    }

    @Override
    public final void enterContent(Slot slot) {
        RequestBodies.unsupported();
        throw null;
    }

    @Override
    public final LayoutNodeBase placeAt(PropertyValidator contentStart, PropertyValidator contentEnd) {
        PropertyValidator baseStart = SnapshotKit.mergeStart(contentStart, this.startAnchor, true);
        PropertyValidator baseEnd = SnapshotKit.mergeEnd(contentEnd, this.endAnchor);
        if (!this.reversed) {
            LayoutNodeBase reversed = this.getDelegate().placeAt(null, baseEnd);
            return new ChildLayoutNode(reversed, baseStart, baseEnd, false, true);
        }
        return this.getDelegate().placeAt(baseStart, baseEnd);
    }

    @Override
    public final PropertyValidator getStartPoint() {
        return this.startAnchor;
    }

    @Override
    public final PropertyValidator getEndAnchor() {
        return this.endAnchor;
    }

    @Override
    public final long getSize() {
        return this.getDelegate().getSize();
    }

    @Override
    public final ResolvedNode resolve(PropertyValidator contentStart) {
        PropertyValidator baseStart = SnapshotKit.mergeStart(contentStart, this.startAnchor, true);
        if (!this.reversed) {
            return SnapshotKit.wrapResolved(this.getDelegate().resolve(null), baseStart, true);
        }
        return this.getDelegate().resolve(baseStart);
    }

    @Override
    public final Slot getCursor() {
        return this.getDelegate().getCursor();
    }

    @Override
    public final PropertyValidator getStartAnchor() {
        return this.startAnchor;
    }

    @Override
    public final SnapshotIdSet getType() {
        return this.getDelegate().getType();
    }

    @Override
    public final void setType(SnapshotIdSet type) {
        RequestBodies.unsupported();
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
        RequestBodies.unsupported();
        throw null;
    }

    @Override
    public final boolean isPartial() {
        return this.getDelegate().isPartial();
    }

    @Override
    public final void markSeen() {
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
        RequestBodies.unsupported();
        throw null;
    }

    @Override
    public final void onExit() {
        RequestBodies.unsupported();
        throw null;
    }
}

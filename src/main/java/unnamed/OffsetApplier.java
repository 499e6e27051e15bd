/*
 * Passes every Applier call to a delegate and adds a fixed offset to the indices of insertTopDown,
 * remove, move and removeRange. The offset applies only while depth is 0. insertBottomUp raises
 * depth and up lowers it, so the offset applies only at the level where the applier starts.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Forwards to a delegate applier, shifting indices by a fixed offset while at the top depth.
 */
public final class OffsetApplier implements Applier {

    public final Object delegate;
    public final int offset;
    /**
     * Levels entered but not yet left; index shifting happens only at 0.
     */
    public int depth;

    public OffsetApplier(int offset, int bits) {
        delegate = null;
        this.offset = offset;
        int low = bits & 7;
        // The low three bits give the depth, with 0 mapped to 8; bits 11 give depth 3.
        depth = low == 0 ? 8 : low;
    }

    @Override
    public final void insertTopDown(int index, Object instance) {
        int currentDepth = depth;
        ((Applier) delegate).insertTopDown(index + (currentDepth == 0 ? this.offset : 0), instance);
    }

    @Override
    public final void insertBottomUp(Object instance) {
        depth++;
        ((Applier) delegate).insertBottomUp(instance);
    }

    @Override
    public final void clear() {
        ((Applier) delegate).clear();
    }

    @Override
    public final void remove(int index, Object instance) {
        int currentDepth = depth;
        ((Applier) delegate).remove(index + (currentDepth == 0 ? this.offset : 0), instance);
    }

    @Override
    public final void move(int from, int to, int count) {
        int currentDepth = depth;
        // With offset 3 at depth 0, move(1, 4, 2) reaches the delegate as move(4, 7, 2); the count
        // is not shifted.
        int shift = currentDepth == 0 ? this.offset : 0;
        ((Applier) delegate).move(from + shift, shift + to, count);
    }

    @Override
    public final Object current() {
        return ((Applier) delegate).current();
    }

    @Override
    public final void removeRange(int index, int count) {
        int currentDepth = depth;
        ((Applier) delegate).removeRange(index + (currentDepth == 0 ? this.offset : 0), count);
    }

    @Override
    public final void applyChanges(Function2 block, Object receiver) {
        ((Applier) delegate).applyChanges(block, receiver);
    }

    @Override
    public final void up() {
        // An up with no matching level is reported through Preconditions.illegalState before depth
        // is lowered.
        if (depth <= 0) {
            Preconditions.illegalState("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((Applier) delegate).up();
    }

    public OffsetApplier() {
        delegate = new OffsetApplier[256];
        offset = 0;
        depth = 0;
    }

    public OffsetApplier(Applier delegate, int offset) {
        this.delegate = delegate;
        // depth keeps its default of 0, so offsets apply from the first call.
        this.offset = offset;
    }
}

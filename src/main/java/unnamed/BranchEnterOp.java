/*
 * Slot-table operation: when the anchor key in its first object argument has a pending group entry
 * in the writer, it pushes the writer's current group onto a saved stack and moves the writer into
 * that anchored group. With no pending anchors or no entry for the key, the writer is left
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class BranchEnterOp extends SlotOperation {
    public static final BranchEnterOp DEFAULT = new BranchEnterOp(0, 1, 1);

    @Override
    public final void apply(OperationArgs args, Applier applier, OperationContext context, SlotWriter writer, OperationListener listener) {
        AnchorMap anchors;
        AnchorKey key = (AnchorKey) args.getObject(0);
        GroupInfo info = null;
        if ((anchors = writer.pendingAnchors) != null) {
            info = (GroupInfo) anchors.get(key);
        }
        if (info != null) {
            ArrayList savedGroups = writer.savedGroups;
            // The saved-group stack is created lazily the first time a group is entered.
            if (savedGroups == null) {
                savedGroups = new ArrayList();
                writer.savedGroups = savedGroups;
            }
            savedGroups.add(writer.currentGroup);
            writer.currentGroup = info.groupIndex;
        }
    }

    public BranchEnterOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}

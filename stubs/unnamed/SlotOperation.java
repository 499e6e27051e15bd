// Stand-in for Compose runtime's Operation.
package unnamed;

public abstract class SlotOperation {
    public final int ints;
    public final int objects;
    public final int flags;

    public SlotOperation(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    public abstract void apply(OperationArgs args, Applier applier, OperationContext context, SlotWriter writer, OperationListener listener);
}

// Stand-in for Compose ui's boxed Constraints.
package unnamed;

public class ConstraintsValue {
    public final long value;

    public ConstraintsValue(long value) {
        this.value = value;
    }
}

// Stand-in for foundation's ScrollingLayoutNode: its scroll state (state.value) and reversed flag.
package unnamed;

public class ScrollingLayoutNode {
    public final State state = new State();
    public boolean reversed;

    public static final class State {
        public final Value value = new Value();
    }

    public static final class Value {
        public int getIntValue() {
            return 0;
        }
    }
}

// Stand-in for a foundation scroll layout node: t = scroll state (a.g() = value), u = reversed.
package unnamed;

public class dm1 {
    public final State t = new State();
    public boolean u;

    public static final class State {
        public final Value a = new Value();
    }

    public static final class Value {
        public int g() {
            return 0;
        }
    }
}

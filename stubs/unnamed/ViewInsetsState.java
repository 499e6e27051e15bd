// Stand-in for Compose foundation's WindowInsetsHolder: s = consumes, r/q = inset value states, b = update.
package unnamed;

public class ViewInsetsState {
    public boolean s;
    public final Value r = new Value();
    public final Value q = new Value();

    public static void b(ViewInsetsState state, InsetsCompat insets) {
    }

    public static final class Value {
        public Object value;

        public void f(Object value) {
            this.value = value;
        }
    }
}

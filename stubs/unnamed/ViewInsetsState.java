// Stand-in for Compose foundation's WindowInsetsHolder: consumes, the IME animation source and target values, update.
package unnamed;

public class ViewInsetsState {
    public boolean consumes;
    public final Value imeAnimationSource = new Value();
    public final Value imeAnimationTarget = new Value();

    public static void update(ViewInsetsState state, InsetsCompat insets) {
    }

    public static final class Value {
        public Object value;

        public void setValue(Object value) {
            this.value = value;
        }
    }
}

// Stand-in for foundation's TextFieldScrollerPosition: a = offset state, a(...) = update.
package unnamed;

public class ry1 {
    public final Value a = new Value();

    public void a(ScrollAxis orientation, wf1 cursorRect, int containerSize, int textFieldSize) {
    }

    public static final class Value {
        public float g() {
            return 0.0f;
        }
    }
}

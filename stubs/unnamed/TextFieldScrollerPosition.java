// Stand-in for foundation's TextFieldScrollerPosition: its offset state and update.
package unnamed;

public class TextFieldScrollerPosition {
    public final Value offsetState = new Value();

    public void update(ScrollAxis orientation, CursorRect cursorRect, int containerSize, int textFieldSize) {
    }

    public static final class Value {
        public float getFloatValue() {
            return 0.0f;
        }
    }
}

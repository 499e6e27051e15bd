// Stand-in for foundation's BorderModifierNodeElement (Modifier.border).
package unnamed;

public final class BorderModifierNodeElement implements Modifier {
    public BorderModifierNodeElement(float width, SolidColor brush, RoundedCornerShape shape) {
    }
}

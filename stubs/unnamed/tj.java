// Stand-in for foundation's BorderModifierNodeElement (Modifier.border).
package unnamed;

public final class tj implements Modifier {
    public tj(float width, SolidColor brush, wi1 shape) {
    }
}

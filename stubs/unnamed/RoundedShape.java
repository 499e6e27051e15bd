// Stand-in for Compose's RoundedCornerShape(dp) factory.
package unnamed;

public final class RoundedShape {
    private RoundedShape() {
    }

    public static wi1 of(float radius) {
        return new wi1(radius);
    }
}

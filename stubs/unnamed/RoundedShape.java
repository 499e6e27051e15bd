// Stand-in for Compose's RoundedCornerShape(dp) factory.
package unnamed;

public final class RoundedShape {
    private RoundedShape() {
    }

    public static RoundedCornerShape of(float radius) {
        return new RoundedCornerShape(radius);
    }
}

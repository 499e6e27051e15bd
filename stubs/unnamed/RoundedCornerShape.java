// Stand-in for Compose's RoundedCornerShape.
package unnamed;

public final class RoundedCornerShape implements Shape {
    /**
     * Holds one radius for all corners, unlike Compose's four corner sizes.
     */
    public final float radius;

    RoundedCornerShape(float radius) {
        this.radius = radius;
    }
}

// Stand-in for Compose's RoundedCornerShape.
package unnamed;

public final class wi1 implements Shape {
    public final float radius;

    wi1(float radius) {
        this.radius = radius;
    }
}

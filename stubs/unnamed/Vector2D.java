// Stand-in for Compose animation's AnimationVector2D.
package unnamed;

public final class Vector2D {
    public final float a;
    public final float b;

    public Vector2D(float a, float b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for the Compose animation constant holder: the vector of an unspecified Offset (NaN, NaN).
package unnamed;

public final class VectorConstants {
    public static final Vector2D UnspecifiedOffsetVector = new Vector2D(Float.NaN, Float.NaN);

    private VectorConstants() {
    }
}

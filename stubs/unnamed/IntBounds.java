// Stand-in for Compose ui's IntRect (top, height).
package unnamed;

public class IntBounds {
    public int top;
    public int bottom;

    public int height() {
        return bottom - top;
    }
}

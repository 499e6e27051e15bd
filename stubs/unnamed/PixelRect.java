// Stand-in for Compose ui's IntRect.
package unnamed;

/**
 * Fields are mutable here; IntRect is immutable.
 */
public class PixelRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }
}

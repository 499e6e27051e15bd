// Stand-in for Compose ui's Rect.
package unnamed;

public class CursorRect {
}

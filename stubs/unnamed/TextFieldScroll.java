// Stand-in for foundation's getCursorRectInScroller.
package unnamed;

public final class TextFieldScroll {
    private TextFieldScroll() {
    }

    public static CursorRect getCursorRectInScroller(PlacementScope scope, int cursor, TransformedText transformed, Object layoutResult, boolean rtl, int width) {
        // Null here, unlike foundation's Rect.
        return null;
    }
}

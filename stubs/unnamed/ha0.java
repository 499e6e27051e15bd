// Stand-in for foundation's getCursorRectInScroller (t).
package unnamed;

public final class ha0 {
    private ha0() {
    }

    public static wf1 t(w91 scope, int cursor, k22 transformed, Object layoutResult, boolean rtl, int width) {
        return null;
    }
}

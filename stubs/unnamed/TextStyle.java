// Stand-in for Compose's TextStyle (the fields the app sets; nothing is drawn).
package unnamed;

public final class TextStyle {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontFamily;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    /** Mask bits (R8 $default): 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing, 15 textAlign, 17 lineHeight. */
    public TextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this(color, fontSize, fontWeight, null, letterSpacing, textAlign, lineHeight, mask);
    }

    private TextStyle(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.color = (mask & 1) != 0 ? 16L : color;
        this.fontSize = (mask & 2) != 0 ? 0L : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.fontFamily = (mask & 32) != 0 ? null : fontFamily;
        this.letterSpacing = (mask & 128) != 0 ? 0L : letterSpacing;
        this.textAlign = (mask & 32768) != 0 ? 0 : textAlign;
        this.lineHeight = (mask & 131072) != 0 ? 0L : lineHeight;
    }

    /** A set mask bit keeps the style's own value (bits as in the constructor, 5 fontFamily). */
    public static TextStyle copy(TextStyle style, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, long lineHeight, Object textDecoration, int mask) {
        return new TextStyle(style.color, (mask & 2) != 0 ? style.fontSize : fontSize, (mask & 4) != 0 ? style.fontWeight : fontWeight,
                (mask & 32) != 0 ? style.fontFamily : fontFamily, (mask & 128) != 0 ? style.letterSpacing : letterSpacing, style.textAlign,
                (mask & 131072) != 0 ? style.lineHeight : lineHeight, 0);
    }
}

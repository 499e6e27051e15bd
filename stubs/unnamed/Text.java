// Stand-in for material3 Text: a text node.
package unnamed;

public final class Text {
    private Text() {
    }

    /** Records the text; the modifier may add a click handler or description. Nothing is measured. */
    public static void render(String text, Modifier modifier, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
                              Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                              Composer composer, int changed, int changed1, int mask) {
        composer.leaf("text", modifier).text = text;
    }
}

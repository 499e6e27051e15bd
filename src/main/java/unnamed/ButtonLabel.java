/*
 * Renders a fixed text in a given color and text style as composable row content. The captured
 * fields are passed straight to Text.render, and the composer's changed flags decide whether the
 * text is drawn again or the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The text content of a button or a navigation item (a RowScope content). */
public final class ButtonLabel implements Function3 {
    public final String text;
    public final long color;
    public final TextStyle style;

    public ButtonLabel(String text, long color, TextStyle style) {
        this.text = text;
        this.color = color;
        this.style = style;
    }

    @Override
    public Object invoke(Object scope, Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // When the composer declines this pass, skipToGroupEnd keeps the earlier output in place.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            Text.render(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws the localized close text in the theme's text color as the row content of a dialog button.
 * The group is skipped when the composer says nothing needs redrawing.
 */
package unnamed;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 5: the label of a dialog's close button (a RowScope content). */
public final class CloseButtonLabel implements Function3 {
    public final ThemeColors theme;
    public final byte kind;

    public CloseButtonLabel(ThemeColors theme, byte kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // The style argument is null here, unlike ButtonLabel, which passes its own style.
            Text.render(Ui.stringResource(R.string.close, composer), null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

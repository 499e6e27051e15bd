/*
 * Fills the icon slot of the browser's icon buttons. It draws one icon chosen by tag, with a
 * localized content description, and is skipped when the composer reports nothing changed.
 */
package unnamed;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Icon content of the browser's icon buttons: 0 reload, 1 close, 2 info. */
public final class BrowserIconContent implements Function2 {
    public final ThemeColors colors;
    public final byte tag;

    public BrowserIconContent(ThemeColors colors, byte tag) {
        this.colors = colors;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        // The composer decides from the lowest two changed bits whether to draw. When it says no,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextLayoutKey icon;
            int description;
            if (tag == 0) {
                icon = IconLibrary.RELOAD;
                description = R.string.cd_reload;
            } else if (tag == 1) {
                icon = IconLibrary.CLOSE;
                description = R.string.cd_close;
            } else {
                icon = IconLibrary.CARD;
                description = R.string.cd_info;
            }
            // The icon is tinted with the theme's text colour. description is a resource id
            // resolved through stringResource.
            Icon.render(icon, Ui.stringResource(description, composer), null, colors.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

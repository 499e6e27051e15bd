/*
 * Draws the back or forward arrow of the browser's navigation buttons. The tag picks the icon and
 * its localized description, and a state value read from the activity picks the color.
 */
package unnamed;

import com.zallelin.client.R;
import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Icon content of the navigation buttons: 1 back (bright while the page can go back), 0 forward
 * (bright while it can go forward).
 */
public final class ContentBlock implements Function2 {
    public final BrowserActivity activity;
    public final ThemeColors colors;
    public final byte tag;

    public ContentBlock(BrowserActivity activity, ThemeColors colors, byte tag) {
        this.activity = activity;
        this.colors = colors;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            boolean back = tag == 1;
            // Back reads activity.isExpanded and forward reads isPinned. True gives the normal
            // text color and false the faint one, so tag 1 with isExpanded false draws a faint
            // back arrow.
            boolean active = (Boolean) (back ? activity.isExpanded : activity.isPinned).getValue();
            Icon.render(back ? IconLibrary.BACK : IconLibrary.FORWARD,
                    Ui.stringResource(back ? R.string.cd_back : R.string.cd_forward, composer), null,
                    active ? colors.text : colors.textFaint, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

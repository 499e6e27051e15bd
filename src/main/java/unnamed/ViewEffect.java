package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowInsetsController;

import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect of the browser screen (tag 8): the status-bar icons are dark on the light theme and
 * light on the dark one, matching the screen background drawn under the status bar.
 */
public final class ViewEffect implements Function0 {
    public final BrowserActivity activity;
    public final View view;
    public final byte tag;

    public ViewEffect(BrowserActivity activity, View view, byte tag) {
        this.activity = activity;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        boolean dark = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(dark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The browser's composable content. Built with a byte tag (1) it is the setContent body: the app
 * theme around MainContent. Built with changed flags it is MainContent's restart lambda.
 */
public final class ActivityContent implements Function2 {
    public final BrowserActivity activity;
    public final byte tag;
    public final int changed;
    private final boolean restart;

    public ActivityContent(BrowserActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
        this.changed = 0;
        this.restart = false;
    }

    public ActivityContent(BrowserActivity activity, int changed) {
        this.activity = activity;
        this.tag = 0;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        if (restart) {
            activity.MainContent(ChangedFlags.update(changed | 1), composer);
            return Unit.INSTANCE;
        }
        int changed = (Integer) arg1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppTheme.render(ComposableLambda.remember(-1402614512, new ActivityContent(activity, 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

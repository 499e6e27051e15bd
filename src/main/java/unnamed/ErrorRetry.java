/*
 * Restarts the browser's error screen: each call reruns ErrorScreen with the captured message and
 * the stored changed flags, with bit 1 set.
 */
package unnamed;

import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of BrowserActivity.ErrorScreen (tag 1). */
public final class ErrorRetry implements Function2 {
    public final byte tag;
    public final int changed;
    public final BrowserActivity activity;
    public final String message;

    public ErrorRetry(byte tag, int changed, BrowserActivity activity, String message) {
        this.tag = tag;
        this.changed = changed;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument of invoke is ignored, and the flags captured at construction are
        // used instead.
        activity.ErrorScreen(message, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}

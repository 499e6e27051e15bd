package unnamed;

import android.webkit.WebView;

import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The browser's click and back actions on one activity, picked by tag: 0 reload, 1 page progress
 * (0..1), 2 system back, 3 close, 4 address summary, 5 info button, 6 back, 7 retry, 8 home,
 * 9 forward.
 */
public final class BrowserAction implements Function0 {
    public final BrowserActivity activity;
    public final byte tag;

    public BrowserAction(BrowserActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        BrowserActivity activity = this.activity;
        WebView wv = activity.webView;
        switch (tag) {
            case 0:
                if (wv != null) {
                    wv.reload();
                }
                return Unit.INSTANCE;
            case 1:
                return activity.errorCount.getIntValue() / 100f;
            case 2:
                // Back walks the page history first and leaves the browser only when it is empty.
                if (wv != null && wv.canGoBack()) {
                    wv.goBack();
                } else {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 3:
                activity.finish();
                return Unit.INSTANCE;
            case 6:
                if (wv != null) {
                    wv.goBack();
                }
                return Unit.INSTANCE;
            case 7: {
                // Retry reloads the failed page; with no real page loaded it shows the info page.
                activity.errorMessage.setValue(null);
                String url = wv != null ? wv.getUrl() : null;
                if (url == null || url.startsWith("data:") || url.equals("about:blank")) {
                    activity.loadInfoPage();
                } else {
                    wv.reload();
                }
                return Unit.INSTANCE;
            }
            case 9:
                if (wv != null) {
                    wv.goForward();
                }
                return Unit.INSTANCE;
            default:
                // 4, 5 and 8 show the exit-IP info page.
                activity.loadInfoPage();
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

import android.webkit.WebChromeClient;

import com.zallelin.client.browser.BrowserActivity;

/**
 * The browser's activity-result callback: hands the file chooser's result to the page that asked
 * for it (BrowserChromeClient stored its callback in fileChooserCallback).
 */
public final class ResultCallback {
    public final BrowserActivity activity;

    public ResultCallback(BrowserActivity activity) {
        this.activity = activity;
    }

    public void onResult(Outcome result) {
        if (activity.fileChooserCallback != null) {
            activity.fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
        }
        activity.fileChooserCallback = null;
    }
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zallelin.client.browser.BrowserActivity;

/**
 * Reports page progress to the activity (errorCount holds 0..100) and opens the system file
 * chooser for file inputs; the chosen files come back through ResultCallback.
 */
public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.errorCount.setIntValue(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A chooser still open is answered with nothing before the new one takes its place.
        ValueCallback previous = activity.fileChooserCallback;
        if (previous != null) {
            previous.onReceiveValue(null);
        }
        activity.fileChooserCallback = callback;
        try {
            activity.activityLauncher.launch(params.createIntent());
        } catch (ActivityNotFoundException e) {
            callback.onReceiveValue(null);
            activity.fileChooserCallback = null;
            return false;
        }
        return true;
    }
}

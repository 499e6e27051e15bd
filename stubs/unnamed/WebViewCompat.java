// Stand-in for androidx.webkit.WebViewCompat.getProvider: one provider adapter per WebView.
package unnamed;

import android.webkit.WebView;

import java.util.WeakHashMap;

public final class WebViewCompat {
    public static final WeakHashMap<WebView, WebViewAdapter> adapters = new WeakHashMap<>();

    private WebViewCompat() {
    }

    public static synchronized WebViewAdapter getAdapter(WebView webView) {
        // Adapters are cached per WebView here, while androidx.webkit's getProvider makes a new
        // adapter on each call.
        WebViewAdapter adapter = adapters.get(webView);
        if (adapter == null) {
            adapter = new WebViewAdapter(WebViewFactory.provider.createWebView(webView));
            adapters.put(webView, adapter);
        }
        return adapter;
    }
}

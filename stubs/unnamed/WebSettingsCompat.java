// Stand-in for androidx.webkit.WebSettingsCompat.setRequestedWithHeaderOriginAllowList: the allow
// list is recorded per WebSettings.
package unnamed;

import android.webkit.WebSettings;

import java.util.Set;
import java.util.WeakHashMap;

public final class WebSettingsCompat {
    public static final WeakHashMap<WebSettings, Set<String>> requestedWithHeaderAllowLists = new WeakHashMap<>();

    private WebSettingsCompat() {
    }

    public static synchronized void setRequestedWithHeaderOriginAllowList(WebSettings settings, Set<String> allowList) {
        if (!WebViewFeature.isFeatureSupported("REQUESTED_WITH_HEADER_ALLOW_LIST")) {
            throw WebViewFeature.unsupported();
        }
        // This only records the list, and no WebView request header changes, unlike
        // androidx.webkit.
        requestedWithHeaderAllowLists.put(settings, allowList);
    }
}

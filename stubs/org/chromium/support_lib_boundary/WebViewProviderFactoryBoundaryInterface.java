// Stand-in for the Chromium support-library WebView provider factory boundary.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getProfileStore();

    InvocationHandler getProxyController();

    InvocationHandler getStatics();
}

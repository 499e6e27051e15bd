/*
 * Wraps an untyped object as a WebView provider factory, forwarding each call to it as a
 * WebViewProviderFactoryBoundaryInterface and converting each returned handler to the wanted
 * boundary interface via ArrayUtils.cast.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class WebViewFactoryAdapter implements WebViewFactory {
    /**
     * Holds either the raw factory object or, from the WebViewHost constructor, a WeakReference to
     * the host; the forwarding methods cast it to the factory interface.
     */
    public final Object factory;

    public WebViewFactoryAdapter(Object obj) {
        this.factory = obj;
    }

    public WebViewFactoryAdapter(WebViewHost host) {
        this.factory = new WeakReference(host);
    }

    @Override
    public final String[] getSupportedFeatures2() {
        return ((WebViewProviderFactoryBoundaryInterface) this.factory).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // ArrayUtils.cast turns the raw returned object into the typed boundary interface for the
        // given class.
        return (WebViewProviderBoundaryInterface) ArrayUtils.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.factory).createWebView(webView));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) ArrayUtils.cast(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.factory).getProfileStore());
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) ArrayUtils.cast(ProxyControllerBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.factory).getProxyController());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) ArrayUtils.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.factory).getStatics());
    }
}

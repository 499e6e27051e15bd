// Stand-in for androidx.webkit.internal.ApiFeature.NoFramework: one WebView feature.
package unnamed;

public final class FeatureFlag {
    public final String name;

    public FeatureFlag(String name) {
        this.name = name;
    }

    public boolean isSupportedByWebView() {
        return WebViewFeature.isFeatureSupported(name);
    }
}

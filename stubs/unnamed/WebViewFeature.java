// Stand-in for androidx.webkit.WebViewFeature (+ WebViewFeatureInternal). Support is read from
// the system property p302.webview.features (comma-separated feature names); unset means every
// feature is supported.
package unnamed;

public final class WebViewFeature {
    public static final FeatureFlag PROXY_OVERRIDE = new FeatureFlag("PROXY_OVERRIDE");
    public static final FeatureFlag PROXY_OVERRIDE_REVERSE_BYPASS = new FeatureFlag("PROXY_OVERRIDE_REVERSE_BYPASS");
    public static final FeatureFlag multiProfileFlag = new FeatureFlag("MULTI_PROFILE");
    public static final FeatureFlag scriptFlag = new FeatureFlag("DOCUMENT_START_SCRIPT");

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        String setting = System.getProperty("p302.webview.features");
        if (setting == null) {
            return true;
        }
        // An unknown name gives false here, or true when the property is unset, while
        // androidx.webkit throws for feature names it does not know.
        for (String name : setting.split(",")) {
            if (name.trim().equals(feature)) {
                return true;
            }
        }
        return false;
    }

    public static RuntimeException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}

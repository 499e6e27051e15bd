// Stand-in for foundation's padding / verticalScroll modifiers (R8 holder h32), plus the app's WebView capability checks.
package unnamed;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

public final class Connectivity {
    private Connectivity() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return modifier;
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    /** rememberScrollState: nothing scrolls here. */
    public static Object rememberScrollState(Composer composer) {
        return null;
    }

    /** verticalScroll */
    public static Modifier verticalScroll(Modifier modifier, Object state) {
        return modifier;
    }

    /** Whether the WebView can route through a proxy override. */
    public static boolean isBrowserAvailable() {
        return supported("PROXY_OVERRIDE");
    }

    /** Whether the WebView can keep a separate profile per account. */
    public static boolean isProfileIsolated() {
        return supported("MULTI_PROFILE");
    }

    private static boolean supported(String feature) {
        try {
            return WebViewFeature.isFeatureSupported(feature);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Clears cookies, web storage and the HTTP cache shared by the app's WebViews. */
    public static void clearBrowsingData(Activity activity) {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        new WebView(activity).clearCache(true);
    }
}

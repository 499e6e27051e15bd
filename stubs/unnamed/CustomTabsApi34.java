// Stand-in for androidx.browser CustomTabsIntent's API 34 helper (Api34Impl.setShareIdentityEnabled(options, false)).
package unnamed;

import android.app.ActivityOptions;

public final class CustomTabsApi34 {
    private CustomTabsApi34() {
    }

    public static void setShareIdentityEnabled(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}

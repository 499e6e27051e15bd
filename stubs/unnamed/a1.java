// Stand-in for androidx.browser CustomTabsIntent's API 34 helper (a1.m = Api34Impl.setShareIdentityEnabled(options, false)).
package unnamed;

import android.app.ActivityOptions;

public final class a1 {
    private a1() {
    }

    public static void m(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}

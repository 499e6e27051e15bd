// Stand-in for androidx.browser CustomTabsIntent's API 36 helper (setAllowPassThroughOnTouchOutside); that method is newer than the compile SDK, so it is called by reflection and skipped where absent.
package unnamed;

import android.app.ActivityOptions;

public final class CustomTabsApi36 {
    private CustomTabsApi36() {
    }

    public static void setAllowPassThroughOnTouchOutside(ActivityOptions options, boolean allow) {
        try {
            ActivityOptions.class.getMethod("setAllowPassThroughOnTouchOutside", boolean.class).invoke(options, allow);
        } catch (ReflectiveOperationException e) {
            // not available on this platform version
        }
    }
}

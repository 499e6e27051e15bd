// Stand-in for androidx.browser CustomTabsIntent's API 36 helper (o1.e = setAllowPassThroughOnTouchOutside); that method is newer than the compile SDK, so it is called by reflection and skipped where absent.
package unnamed;

import android.app.ActivityOptions;

public final class o1 {
    private o1() {
    }

    public static void e(ActivityOptions options, boolean allow) {
        try {
            ActivityOptions.class.getMethod("setAllowPassThroughOnTouchOutside", boolean.class).invoke(options, allow);
        } catch (ReflectiveOperationException e) {
            // not available on this platform version
        }
    }
}

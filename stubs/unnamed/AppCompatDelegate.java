// Stand-in for androidx.appcompat.app.AppCompatDelegate's application locales (getApplicationLocales,
// setApplicationLocales): the locales are kept here, applied to the
// application's resources, and the live activities are recreated so they pick them up.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AppCompatDelegate {
    private static LocaleListCompat locales = new LocaleListCompat(LocaleList.getEmptyLocaleList());
    /** Live BaseActivity instances (added in onCreate, removed in onDestroy). */
    public static final WeakHashMap<BaseActivity, Boolean> activities = new WeakHashMap<>();
    private static LocaleList systemLocales;

    private AppCompatDelegate() {
    }

    public static LocaleListCompat getApplicationLocales() {
        return locales;
    }

    public static void setApplicationLocales(LocaleListCompat requested) {
        if (requested.equals(locales)) {
            return;
        }
        locales = requested;
        ArrayList<BaseActivity> live = new ArrayList<>(activities.keySet());
        if (live.isEmpty()) {
            return;
        }
        Context app = live.get(0).getApplicationContext();
        Resources resources = app.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (systemLocales == null) {
            systemLocales = config.getLocales();
        }
        config.setLocales(requested.isEmpty() ? systemLocales : requested.list);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        for (Activity activity : live) {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.functions.Function2;

/** The app theme: provides the light or dark palette (by the system night mode) to content. */
public final class AppTheme {
    private AppTheme() {
    }

    public static void render(Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1609325913);
        Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
        boolean dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Providers.provide(ThemeLocals.ThemeColorsLocal, dark ? ThemeColors.Dark : ThemeColors.Light, content, composer, 0);
        composer.endRestartGroup();
    }
}

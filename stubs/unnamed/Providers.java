// Stand-in for Compose's LocalView and CompositionLocalProvider.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Providers {
    /** LocalView: the activity's content FrameLayout (android.view.View). */
    public static final ProvidableCompositionLocal localView = new ProvidableCompositionLocal(null);

    private Providers() {
    }

    /** CompositionLocalProvider(local provides value) { content() }. */
    public static void provide(ProvidableCompositionLocal local, Object value, Function2 content, Composer composer, int changed) {
        composer.provide(local, value, content);
    }
}

// Stand-in for Compose's Modifier materialize, SideEffect and LaunchedEffect (R8 holder wl0), plus app text helpers.
package unnamed;

import android.content.Context;

import com.zallelin.client.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Composables {
    private Composables() {
    }

    /** Composed modifiers are plain here. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** SideEffect: runs effect after this pass. */
    public static void sideEffect(Function0 effect, Composer composer) {
        composer.sideEffect(effect);
    }

    /** LaunchedEffect(key1) { block }. */
    public static void launchedEffect(Function2 block, Composer composer, Object key1) {
        launched(composer, block, key1);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        launched(composer, block, key1, key2);
    }

    /** Relaunches block only when a key changes; it is cancelled when it leaves the composition. */
    private static void launched(Composer composer, Function2 block, Object... keys) {
        composer.startReplaceGroup(1036442245);
        boolean changed = false;
        for (Object key : keys) changed |= composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == Sentinel.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffectImpl(composer.applyCoroutineContext, block));
        }
        composer.end(false);
    }

    /** Why a service is unavailable through this IP: its own reason, else ai_unavailable. */
    public static String unavailableNote(Context context, AiService service) {
        return service.reason != null ? service.reason : context.getString(R.string.ai_unavailable, service.name);
    }

    /** The mark for a service: ✓ available, ✗ not, — unknown. */
    public static String statusLabel(AiService service) {
        return service.available == null ? "\u2014" : service.available ? "\u2713" : "\u2717";
    }

    // material3 DialogLayout (used by the dead KindDispatchFunction): runs the content.
    public static void show(Modifier modifier, Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}

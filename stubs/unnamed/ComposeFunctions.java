// Stand-in for material3 PullToRefreshBox and Compose rememberSaveable.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /** PullToRefreshBox: a layout node whose onRefresh is the "refresh" action; content is a BoxScope slot. */
    public static void pullToRefreshBox(boolean refreshing, Function0 onRefresh, Modifier modifier, Object state, Object alignment, Object indicator, Object content, Composer composer, int changed) {
        UiTree.Node n = composer.node("layout", modifier);
        n.refreshing = refreshing;
        n.onRefresh = onRefresh;
        composer.slot(1, content, true);
        composer.endNode();
    }

    /** rememberSaveable: remember(inputs) { init() }; a MutableState's value is kept across activity recreation. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        String key = "saveable:" + composer.compoundKeyHash;
        composer.startReplaceGroup(-1987654321);
        boolean changed = false;
        for (Object input : inputs) changed |= composer.changed(input);
        Object value = composer.rememberedValue();
        if (changed || value == Sentinel.EMPTY) {
            value = init.invoke();
            if (composer.activity instanceof BaseActivity) ((BaseActivity) composer.activity).restoreSaveable(key, value);
            composer.updateRememberedValue(value);
        }
        composer.end(false);
        return value;
    }

    // Compose layer-effect step (used by the dead LayerEffectFunction).
    public static float y(PlacementScope placement, boolean flag, LayerEffectInput[] layers, float amount) {
        return amount;
    }
}

/*
 * Calls one of two ProxyScreens composables again, picked by kind, with the arguments held in
 * three untyped slots. Both paths force bit 1 into the stored flags through ChangedFlags.update
 * and ignore the second argument of invoke.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks: kind 7 renderProxyCard (view model, row, activity); the 4-argument form
 * renderLabeledRow (label, value, onClick).
 */
public final class ReRenderLabel implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final byte kind;

    public ReRenderLabel(ProxyViewModel viewModel, ProfileItem item, Activity activity, int changed, byte kind) {
        this.first = viewModel;
        this.second = item;
        this.third = activity;
        this.changed = changed;
        this.kind = kind;
    }

    public ReRenderLabel(String label, String value, Function0 onClick, int changed) {
        this.first = label;
        this.second = value;
        this.third = onClick;
        this.changed = changed;
        // The four-argument form sets kind 0, which sends invoke to renderLabeledRow.
        this.kind = 0;
    }

    @Override
    public Object invoke(Object arg0, Object ignored) {
        Composer composer = (Composer) arg0;
        int flags = ChangedFlags.update(changed | 1);
        // Only kind 7 reaches renderProxyCard; any other kind casts the slots as label, value and
        // onClick.
        if (kind == 7) {
            ProxyScreens.renderProxyCard((ProxyViewModel) first, (ProfileItem) second, (Activity) third, composer, flags);
        } else {
            ProxyScreens.renderLabeledRow((String) first, (String) second, (Function0) third, composer, flags);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Calls renderMainScreen again for kind 15 and renderSignInScreen for any other kind, casting the
 * two stored objects to that method's parameter types. The stored changed flags get bit 1 set
 * through ChangedFlags.update, and the second argument of invoke is unused.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks: 15 renderMainScreen (view model, activity), 16 renderSignInScreen (UiState,
 * onSignIn).
 */
public final class ReRenderMain implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public ReRenderMain(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg0, Object ignored) {
        Composer composer = (Composer) arg0;
        int flags = ChangedFlags.update(changed | 1);
        if (kind == 15) {
            ProxyScreens.renderMainScreen((ProxyViewModel) first, (Activity) second, composer, flags);
        } else {
            ProxyScreens.renderSignInScreen((UiState) first, (Function0) second, composer, flags);
        }
        return Unit.INSTANCE;
    }
}

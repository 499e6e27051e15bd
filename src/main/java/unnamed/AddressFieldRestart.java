/*
 * Holds the arguments of one AddressField call so the composer can rerun that call on its own.
 * Each invoke replays them with whichever composer it is given.
 */
package unnamed;

import com.zallelin.client.browser.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of BrowserActivity.AddressField. */
public final class AddressFieldRestart implements Function2 {
    public final BrowserActivity activity;
    public final String address;
    public final Modifier modifier;
    public final Function1 onSubmit;
    public final int changed;

    public AddressFieldRestart(BrowserActivity activity, String address, Modifier modifier, Function1 onSubmit, int changed) {
        this.activity = activity;
        this.address = address;
        this.modifier = modifier;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument passed in is ignored. The stored flags are reused with the lowest
        // bit set and go through ChangedFlags.update before the call.
        activity.AddressField(address, modifier, onSubmit, (Composer) composer, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}

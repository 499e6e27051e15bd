package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of an IP card's "more" menu: copy the IP, copy the proxy address, renew (only when the
 * card has a day count) and get help. Every item also closes the menu.
 */
public final class ExpandedContent implements Function3 {

    public final Context context;
    public final SubscriptionState subscription;
    public final ProxyViewModel navigator;
    public final Integer daysLeft;
    public final boolean renewalDue;
    public final Activity activity;
    public final MutableState expandedState;

    public ExpandedContent(Context context, SubscriptionState subscription, ProxyViewModel navigator,
                           Integer daysLeft, boolean renewalDue, Activity activity,
                           MutableState expandedState) {
        this.context = context;
        this.subscription = subscription;
        this.navigator = navigator;
        this.daysLeft = daysLeft;
        this.renewalDue = renewalDue;
        this.activity = activity;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            item(R.string.menu_copy_ip, (byte) 0, composer);
            item(R.string.menu_copy_proxy, (byte) 1, composer);
            // The renew item has its own group so the items after it keep their slots.
            if (daysLeft != null) {
                composer.startReplaceGroup(-1404221637);
                item(R.string.renew, (byte) 2, composer);
            } else {
                composer.startReplaceGroup(-1404177310);
            }
            composer.end(false);
            item(R.string.action_help, (byte) 3, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private void item(int resId, byte kind, Composer composer) {
        String label = Ui.stringResource(resId, composer);
        Function0 onClick = new MenuAction(this, kind);
        Text.render(label, Connectivity.padding(ModifierKit.clickable(Sizing.fillWidth, false, null, null, onClick, 15), 16.0F, 12.0F, 0), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131068);
    }
}

package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of an IP card, picked by kind: 0 renews the IP, 1 opens a support ticket for it,
 * 2 opens the in-app browser through it.
 */
public final class RenewAction implements Function0 {

    public final ProxyViewModel navigator;
    public final Activity activity;
    public final SubscriptionState subscription;
    public final byte kind;

    public RenewAction(ProxyViewModel navigator, Activity activity, SubscriptionState subscription, byte kind) {
        this.navigator = navigator;
        this.activity = activity;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                navigator.renew(activity, subscription);
                break;
            case 1:
                navigator.openRowSupport(activity, subscription);
                break;
            default:
                navigator.openBrowser(activity, subscription.id, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

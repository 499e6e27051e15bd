package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on an AI service chip of an IP card: opens the in-app browser through the IP, starting at
 * the service's page.
 */
public final class AiAction implements Function1 {

    public final ProxyViewModel navigator;
    public final Activity activity;
    public final SubscriptionState subscription;
    public final byte kind;

    public AiAction(ProxyViewModel navigator, Activity activity, SubscriptionState subscription, byte kind) {
        this.navigator = navigator;
        this.activity = activity;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        AiService service = (AiService) arg;
        navigator.openBrowser(activity, subscription.id, AllowedUrls.urls.get(service.id));
        return Unit.INSTANCE;
    }
}

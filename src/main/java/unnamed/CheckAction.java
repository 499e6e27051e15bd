package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 26: check one IP (view model, SubscriptionState). 27: reload the market (view model, language).
 * 28: set the app language (onDismiss, language tag; "" = system default), then dismiss.
 */
public final class CheckAction implements Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CheckAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                ((ProxyViewModel) first).checkIp(((SubscriptionState) second).id);
                break;
            case 27:
                ((ProxyViewModel) first).beginProfileFetch((String) second, true);
                break;
            default:
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags((String) second));
                ((Function0) first).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

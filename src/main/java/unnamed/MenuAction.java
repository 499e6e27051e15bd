package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on an item of an IP card's "more" menu, picked by kind: 0 copies the IP, 1 copies the proxy
 * address, 2 renews, 3 opens a support ticket. The menu is closed first.
 */
public final class MenuAction implements Function0 {

    public final ExpandedContent menu;
    public final byte kind;

    public MenuAction(ExpandedContent menu, byte kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        menu.expandedState.setValue(Boolean.FALSE);
        SubscriptionState sub = menu.subscription;
        switch (kind) {
            case 0:
                ProxyScreens.copyToClipboard(menu.context, sub.ip);
                break;
            case 1:
                ProxyScreens.copyToClipboard(menu.context,
                        sub.protocol + "://" + sub.username + ":" + sub.password + "@" + sub.host + ":" + sub.port);
                break;
            case 2:
                menu.navigator.renew(menu.activity, sub);
                break;
            default:
                menu.navigator.openRowSupport(menu.activity, sub);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Routes a click to one view-model action that needs the activity. The kind byte chosen at
 * construction fixes which action every invocation runs.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Button actions that need the activity: 0 sign in, 1 top up, 2 orders, 3 new ticket,
 * 4 my tickets.
 */
public final class ClickLambda implements Function0 {
    public final ProxyViewModel viewModel;
    public final Activity activity;
    public final byte kind;

    public ClickLambda(ProxyViewModel viewModel, Activity activity, byte kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 to 3 falls into the default branch, so kind 4 and kind 9 both open
        // the user's tickets.
        switch (kind) {
            case 0:
                viewModel.launchSignIn(activity, "console_consent", null);
                break;
            case 1:
                viewModel.openTopUp(activity);
                break;
            case 2:
                viewModel.openOrders(activity);
                break;
            case 3:
                viewModel.openNewTicket(activity);
                break;
            default:
                viewModel.openMyTickets(activity);
                break;
        }
        return Unit.INSTANCE;
    }
}

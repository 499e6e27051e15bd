/*
 * Restart block for the three tab bodies: it holds the arguments of one tab render and, when
 * invoked with a composer, calls the tab picked by kind again with them.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks of the tabs: 0 renderMeTab, 1 renderTicketsTab, 2 renderMarketTab. */
public final class ReRenderTabs implements Function2 {
    public final ProxyViewModel viewModel;
    public final UiState uiState;
    public final Activity activity;
    public final int changed;
    public final byte kind;

    public ReRenderTabs(ProxyViewModel viewModel, UiState uiState, Activity activity, int changed, byte kind) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg0, Object ignored) {
        Composer composer = (Composer) arg0;
        // Flags for the replayed call are the stored changed mask with its lowest bit set, passed
        // through ChangedFlags.update; the second invoke argument is ignored.
        int flags = ChangedFlags.update(changed | 1);
        switch (kind) {
            case 0:
                ProxyScreens.renderMeTab(viewModel, uiState, activity, composer, flags);
                break;
            case 1:
                ProxyScreens.renderTicketsTab(viewModel, uiState, activity, composer, flags);
                break;
            // Any kind other than 0 or 1 renders the market tab.
            default:
                ProxyScreens.renderMarketTab(viewModel, uiState, activity, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Chooses one of four bodies for the IPs tab from the UI state and emits it inside its own replace
 * group, so a switch between bodies replaces the old nodes rather than reusing them. The spinner
 * wins while ipsLoaded is false and ipsLoading is true. An error shows only when no rows exist.
 * The card list draws each ProfileItem through ProxyScreens.renderProxyCard. The retry callback is
 * remembered and rebuilt only when the view model instance changes.
 */
package unnamed;

import android.app.Activity;

import com.zallelin.client.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of the IPs tab's PullToRefreshBox: a spinner during the first load, the load error with
 * a retry, the empty state with a way to the market, or one card per IP.
 */
public final class IpsContentLambda implements Function3 {
    public final UiState uiState;
    public final ThemeColors theme;
    public final ProxyViewModel viewModel;
    public final Function0 onAction;
    public final Activity activity;

    public IpsContentLambda(UiState uiState, ThemeColors theme, ProxyViewModel viewModel, Function0 onAction, Activity activity) {
        this.uiState = uiState;
        this.theme = theme;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // This three-argument lambda tests its changed bits with mask 17, and only a masked value
        // of exactly 16 lets shouldExecute skip; a skipped body ends the group without emitting
        // anything.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        List profiles = uiState.profiles;
        if (!uiState.ipsLoaded && uiState.ipsLoading) {
            composer.startReplaceGroup(1407203571);
            Nodes.centered(composer, Sizing.fillSize);
            CircularProgressIndicator.render(null, theme.accent, composer, 0);
            // end(true) closes the layout node opened by Nodes.centered, and end(false) then
            // closes the replace group; the closes must mirror the order of the opens.
            composer.end(true);
            composer.end(false);
        } else if (profiles.isEmpty() && uiState.ipsError != null) {
            composer.startReplaceGroup(1407208930);
            Object onRetry = composer.rememberedValue();
            // Sentinel.EMPTY marks a slot with nothing remembered yet, so both the first pass and
            // a new view model instance build a fresh ActionLambda.
            if (composer.changedInstance(viewModel) || onRetry == Sentinel.EMPTY) {
                onRetry = new ActionLambda(viewModel, (byte) 1);
                composer.updateRememberedValue(onRetry);
            }
            ContentLambda.message(composer, theme, Ui.stringResource(R.string.ips_error, composer), Ui.stringResource(R.string.br_retry, composer),
                    (Function0) onRetry, false);
            composer.end(false);
        } else if (profiles.isEmpty()) {
            composer.startReplaceGroup(1407215286);
            // Before the first load ends there is nothing to say yet.
            if (uiState.ipsLoaded) {
                ContentLambda.message(composer, theme, Ui.stringResource(R.string.ips_empty, composer), Ui.stringResource(R.string.ips_empty_cta, composer),
                        onAction, true);
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(1407220671);
            // The modifiers wrap from the inside out: the full-size modifier becomes vertically
            // scrollable with a remembered scroll state and is then padded by 16 on all sides.
            Modifier list = Connectivity.paddingAll(Connectivity.verticalScroll(Sizing.fillSize, Connectivity.rememberScrollState(composer)), 16.0F);
            // Cards sit 12 apart in this column, which stays open until the end(true) after the
            // loop.
            Nodes.column(composer, new StyledDp(12.0F, new SpacedByAlignment((byte) 1)), list);
            for (Object element : profiles) {
                ProfileItem row = (ProfileItem) element;
                // One group per IP id, so each card keeps its own remembered state.
                composer.startReplaceGroup(row.profile.id.hashCode());
                ProxyScreens.renderProxyCard(viewModel, row, activity, composer, 0);
                composer.end(false);
            }
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}

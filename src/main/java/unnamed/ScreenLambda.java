/*
 * Composable callbacks chosen by kind: kinds 7 and 5 replay renderIpsTab or renderOrdersSection
 * with their saved arguments, while the sign-out dialog form, which sets kind 0, draws the confirm
 * text button. The extra field holds the per-kind argument: the action callback, the snackbar host
 * or the dialog's open state.
 */
package unnamed;

import android.app.Activity;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 7: restart block of renderIpsTab (onAction). 5: restart block of renderOrdersSection (snackbar
 * host). The 4-argument form is the sign-out dialog's confirm button.
 */
public final class ScreenLambda implements Function2 {
    public final ProxyViewModel viewModel;
    public final UiState uiState;
    public final Activity activity;
    public final Object extra;
    public final int changed;
    public final byte kind;
    public final ThemeColors theme;

    public ScreenLambda(ProxyViewModel viewModel, UiState uiState, Activity activity, Object extra, int changed, byte kind) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.activity = activity;
        this.extra = extra;
        this.changed = changed;
        this.kind = kind;
        this.theme = null;
    }

    /**
     * Sign-out confirm form: uiState is left null and kind is 0, so invoke always takes the
     * default branch, the only one that reads theme.
     */
    public ScreenLambda(ProxyViewModel viewModel, Activity activity, MutableState open, ThemeColors theme) {
        this.viewModel = viewModel;
        this.uiState = null;
        this.activity = activity;
        this.extra = open;
        this.changed = 0;
        this.kind = 0;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        switch (kind) {
            case 7:
                ProxyScreens.renderIpsTab(viewModel, uiState, activity, (Function0) extra, composer, ChangedFlags.update(changed | 1));
                break;
            case 5:
                ProxyScreens.renderOrdersSection(viewModel, uiState, activity, (SnackbarHostState) extra, composer, ChangedFlags.update(changed | 1));
                break;
            default: {
                // Here arg1 is the changed mask; when shouldExecute says the body may be skipped,
                // the whole group is skipped.
                int flags = (Integer) arg1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object onConfirm = composer.rememberedValue();
                    // Sentinel.EMPTY means nothing is remembered yet, so the SignOutAction is
                    // built once and stored; later passes reuse the same instance.
                    if (onConfirm == Sentinel.EMPTY) {
                        onConfirm = new SignOutAction(viewModel, (MutableState) extra);
                        composer.updateRememberedValue(onConfirm);
                    }
                    Widgets.textButton(Ui.stringResource(R.string.signout, composer), (Function0) onConfirm, null, theme.danger, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

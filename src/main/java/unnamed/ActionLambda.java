/*
 * Wraps a view-model action as a no-argument function so a UI callback can trigger it. The action
 * is fixed by kind at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** View-model actions: 0 runs diagnostics, 1 reloads the IP list (pull to refresh). */
public final class ActionLambda implements Function0 {
    public final ProxyViewModel viewModel;
    public final byte kind;

    public ActionLambda(ProxyViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 takes the startVpn(true) branch, so only kind 0 selects
        // diagnostics.
        if (kind == 0) {
            viewModel.runDiagnostics();
        } else {
            viewModel.startVpn(true);
        }
        return Unit.INSTANCE;
    }
}

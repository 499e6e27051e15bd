package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 11: open a support ticket that carries the sent diagnostics report's id. */
public final class TicketAction implements Function0 {
    public final ProxyViewModel viewModel;
    public final Activity activity;
    public final Diagnostic diagnostic;
    public final byte kind;

    public TicketAction(ProxyViewModel viewModel, Activity activity, Diagnostic diagnostic, byte kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.diagnostic = diagnostic;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.openDiagTicket(activity, ((DiagSent) diagnostic).ticketId);
        return Unit.INSTANCE;
    }
}

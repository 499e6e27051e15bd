package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign-out dialog's confirm button: closes the dialog and signs out. */
public final class SignOutAction implements Function0 {
    public final ProxyViewModel viewModel;
    public final MutableState open;

    public SignOutAction(ProxyViewModel viewModel, MutableState open) {
        this.viewModel = viewModel;
        this.open = open;
    }

    @Override
    public Object invoke() {
        open.setValue(Boolean.FALSE);
        viewModel.signOut();
        return Unit.INSTANCE;
    }
}

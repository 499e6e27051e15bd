package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 12: the initial value of the saved tab selection, a state holding the IPs tab. */
public final class TabStateSupplier implements Function0 {
    public final byte kind;

    public TabStateSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return StateFactory.mutableStateOf(TabState.IPS);
    }
}

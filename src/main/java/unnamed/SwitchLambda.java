package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Usage-data switch (kind 23): shows the new value and stores the choice. */
public final class SwitchLambda implements Function1 {
    public final ProxyViewModel viewModel;
    public final MutableState usage;
    public final byte kind;

    public SwitchLambda(ProxyViewModel viewModel, MutableState usage, byte kind) {
        this.viewModel = viewModel;
        this.usage = usage;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        boolean on = (Boolean) checked;
        usage.setValue(on);
        viewModel.setUsageData(on);
        return Unit.INSTANCE;
    }
}

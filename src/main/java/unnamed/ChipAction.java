package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click on one AI-service chip: hands the chip's service to the chip row's onSelect. */
public final class ChipAction implements Function0 {
    public final Function1 onSelect;
    public final Object item;

    public ChipAction(Function1 onSelect, Object item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(item);
        return Unit.INSTANCE;
    }
}

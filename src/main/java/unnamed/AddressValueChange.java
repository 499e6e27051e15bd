package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The address field's value-change handler (tag 2): stores each edit in the local text state. */
public final class AddressValueChange implements Function1 {
    public final ObservableState text;
    public final byte tag;

    public AddressValueChange(ObservableState text, byte tag) {
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        ((MutableState) text).setValue(value);
        return Unit.INSTANCE;
    }
}

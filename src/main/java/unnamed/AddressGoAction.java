/*
 * Connects the keyboard Go action to the caller's submit callback. The text is read from shared
 * state when the action fires, not when it was built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The address field's Go action (tag 10): submits the text being edited. */
public final class AddressGoAction implements Function1 {
    public final Function1 onSubmit;
    public final ObservableState text;
    public final byte tag;

    public AddressGoAction(Function1 onSubmit, ObservableState text, byte tag) {
        this.onSubmit = onSubmit;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope) {
        // Reads the state at invocation, so whatever edit the text state holds at that moment is
        // what gets submitted.
        onSubmit.invoke(text.getValue());
        return Unit.INSTANCE;
    }
}

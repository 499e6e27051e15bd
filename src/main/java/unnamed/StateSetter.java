package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a Boolean state. Kinds 6, 10, 11 and 15 open (TRUE): the AI dialog, the language dialog,
 * the sign-out dialog and the card menu. Kinds 7, 12, 13 and 16 close them (FALSE).
 */
public final class StateSetter implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
            case 10:
            case 11:
            case 15:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: the AI badge's semantics: its content description is the full label. */
public final class TagLambda implements Function1 {
    public final String label;
    public final byte kind;

    public TagLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        ((Semantics) receiver).contentDescription = label;
        return Unit.INSTANCE;
    }
}

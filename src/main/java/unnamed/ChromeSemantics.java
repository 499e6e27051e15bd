package unnamed;

import com.zallelin.client.P302App;
import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics blocks of the browser chrome: 27 marks the address summary as a button, 28 names the
 * address field.
 */
public final class ChromeSemantics implements Function1 {
    public final byte tag;

    public ChromeSemantics(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object receiver) {
        Semantics semantics = (Semantics) receiver;
        if (tag == 27) {
            semantics.role = "Button";
        } else {
            semantics.contentDescription = P302App.getCurrent().getString(R.string.br_address);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Calls renderChoiceSheet again with the captured item, selection and click handler, and passes
 * the stored changed flags with bit 1 forced on through ChangedFlags.update. The second argument
 * of invoke is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ProxyScreens.renderChoiceSheet. */
public final class ReRenderChoice implements Function2 {
    public final CatalogItem item;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public ReRenderChoice(CatalogItem item, boolean selected, Function0 onClick, int changed) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ProxyScreens.renderChoiceSheet(item, selected, onClick, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

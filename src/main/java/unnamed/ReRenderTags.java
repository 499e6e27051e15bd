/*
 * Restart block for ProxyScreens.renderTags: keeps the list, text, selection callback and changed
 * mask, and replays that render with a new composer.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ProxyScreens.renderTags. */
public final class ReRenderTags implements Function2 {
    public final List list;
    public final String text;
    public final Function1 onSelect;
    public final int changed;

    public ReRenderTags(List list, String text, Function1 onSelect, int changed) {
        this.list = list;
        this.text = text;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit of changed is set before ChangedFlags.update builds the mask for the
        // replay.
        ProxyScreens.renderTags(list, text, onSelect, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

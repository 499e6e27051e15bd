/*
 * Replays one of two composables or draws a snackbar host, depending on kind. Kinds 18 and 22 call
 * their target again with the stored changed flags plus bit 1 and ignore the second argument. Any
 * other kind reads its flags from that argument and may skip.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 18: restart block of renderAiTagBadge (label). 22: restart block of renderChoiceRetry
 * (onDismiss). 20: the Scaffold's snackbar slot, a SnackbarHost for the given state.
 */
public final class ReRenderBanner implements Function2 {
    public final Object value;
    public final int changed;
    public final byte kind;

    public ReRenderBanner(Object value, int changed, byte kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * This form stores no changed flags, because the snackbar branch takes its flags from invoke's
     * second argument.
     */
    public ReRenderBanner(SnackbarHostState host, byte kind) {
        this.value = host;
        this.changed = 0;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        switch (kind) {
            case 18:
                // value is cast according to kind, so the kind has to match the constructor
                // argument or the cast fails.
                ProxyScreens.renderAiTagBadge((String) value, composer, ChangedFlags.update(changed | 1));
                break;
            case 22:
                ProxyScreens.renderChoiceRetry((Function0) value, composer, ChangedFlags.update(changed | 1));
                break;
            default: {
                int flags = (Integer) arg1;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Modifier and snackbar slots take their defaults (mask bits 1 and 2).
                    Dimensions.snackbarHost((SnackbarHostState) value, null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

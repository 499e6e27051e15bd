package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This captures every render argument at construction and passes them unchanged on each invoke.
 * Only the composer comes from the call.
 */
public final class IndicatorBoxRestart implements Function2 {
    public final ContentNode node;
    public final ModifierChain modifier;
    public final boolean enabled;
    public final Modifier shape;
    public final float scale;
    public final Shape colors;
    public final long duration;
    public final float alpha;
    public final ComponentStyle style;
    public final int flags;

    public IndicatorBoxRestart(ContentNode node, ModifierChain modifier, boolean enabled, Modifier shape, float scale, Shape colors, long duration, float alpha, ComponentStyle style, int flags) {
        this.node = node;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.scale = scale;
        this.colors = colors;
        this.duration = duration;
        this.alpha = alpha;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored.
        Composer composerState = (Composer) obj;
        // Bit 1 is always set in the flags passed to ChangedFlags.update, whatever the constructor
        // got.
        int changed = ChangedFlags.update(this.flags | 1);
        this.node.render(this.modifier, this.enabled, this.shape, this.scale, this.colors, this.duration, this.alpha, this.style, composerState, changed);
        return Unit.INSTANCE;
    }
}

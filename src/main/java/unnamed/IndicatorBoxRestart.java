/*
 * Restart block for a pull-to-refresh indicator node: it captures every argument of one
 * ContentNode.render call and, when invoked with a composer, replays that call with the same
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorBoxRestart implements Function2 {
    /**
     * The node whose render is replayed; the fields after it are that call's arguments, in order.
     */
    public final ContentNode node;
    public final PullToRefreshState state;
    public final boolean refreshing;
    public final Modifier modifier;
    public final float maxDistance;
    public final Shape shape;
    public final long containerColor;
    public final float elevation;
    public final ComponentStyle style;
    public final int flags;

    public IndicatorBoxRestart(ContentNode node, PullToRefreshState state, boolean refreshing, Modifier modifier, float maxDistance, Shape shape, long containerColor, float elevation, ComponentStyle style, int flags) {
        this.node = node;
        this.state = state;
        this.refreshing = refreshing;
        this.modifier = modifier;
        this.maxDistance = maxDistance;
        this.shape = shape;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The saved flags get their lowest bit set before ChangedFlags.update, and the result is
        // the changed mask passed to render; the second invoke argument is never read.
        int changed = ChangedFlags.update(this.flags | 1);
        this.node.render(this.state, this.refreshing, this.modifier, this.maxDistance, this.shape, this.containerColor, this.elevation, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}

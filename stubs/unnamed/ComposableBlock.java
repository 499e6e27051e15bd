// Stand-in for Compose's ComposableLambdaImpl: a composable body called as (composer, changed) or (scope, composer, changed).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableBlock implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }

    /** Runs block in a group keyed by key; a Function2 block gets (composer, changed), a Function3 one gets the scope too. */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        if (block instanceof Function3) {
            ((Function3) block).invoke(scope, c, changed);
        } else {
            ((Function2) block).invoke(c, changed);
        }
        c.end(false);
        return Unit.INSTANCE;
    }
}

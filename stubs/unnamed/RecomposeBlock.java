// Stand-in for the restart lambda of ProxyConnector.showDrawable (Compose RecomposeScope block).
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final ProxyConnector owner;
    public final Drawable drawable;

    public RecomposeBlock(byte kind, int changed, ProxyConnector owner, Drawable drawable) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.showDrawable(drawable, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

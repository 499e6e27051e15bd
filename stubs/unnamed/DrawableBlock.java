// Stand-in for the draw lambda of ProxyConnector.showDrawable (Compose drawBehind { drawable.draw(canvas) }); no drawing here.
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableBlock implements Function1<Object, Object> {
    public final Drawable drawable;
    public final byte kind;

    public DrawableBlock(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}

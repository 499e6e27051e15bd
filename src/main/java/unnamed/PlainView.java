/*
 * A BaseView whose dispatchDraw and dispatchGetDisplayList overrides do nothing. Drawing that goes
 * through these calls therefore draws no children of this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class PlainView extends BaseView {

    public PlainView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {}

    @Override
    public final void dispatchGetDisplayList() {}
}

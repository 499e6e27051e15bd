// Stand-in for androidx.window's WindowMetrics: bounds and density.
package unnamed;

import android.graphics.Rect;

public class WindowMetrics {
    public final Bounds bounds;
    public final float density;

    public WindowMetrics(Bounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect rect, float density) {
        this(new Bounds(rect), density);
    }
}

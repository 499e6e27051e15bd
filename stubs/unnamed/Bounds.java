// Stand-in for androidx.window's Bounds.
package unnamed;

import android.graphics.Rect;

public class Bounds {
    public final Rect rect;

    public Bounds(Rect rect) {
        this.rect = rect;
    }
}

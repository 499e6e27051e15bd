// Stand-in for androidx.window's BoundsHelper (API 30 and the older variants held in BoundsHelpers).
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public class WindowBoundsApi30 {
    public static final WindowBoundsApi30 INSTANCE = new WindowBoundsApi30();

    public Rect currentBounds(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }
}

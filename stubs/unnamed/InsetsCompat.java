// Stand-in for androidx.core's WindowInsetsCompat: b = CONSUMED, a/impl = its Impl.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompat {
    public static final InsetsCompat b = new InsetsCompat();
    public final InsetsData a = new InsetsData();
    public final InsetsData impl = a;

    public static InsetsCompat toInsetsCompat(WindowInsets insets, View view) {
        return new InsetsCompat();
    }
}

// Stand-in for androidx.core's WindowInsetsCompat: CONSUMED and its impl.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompat {
    public static final InsetsCompat CONSUMED = new InsetsCompat();
    public final InsetsData impl = new InsetsData();

    public static InsetsCompat toInsetsCompat(WindowInsets insets, View view) {
        return new InsetsCompat();
    }
}

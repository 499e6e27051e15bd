// Stand-in for androidx.core's WindowInsetsCompat.Impl (getInsets).
package unnamed;

import android.view.View;

public class InsetsData {
    public Object getInsets(int type) {
        // Gives null where WindowInsetsCompat's Impl gives Insets.NONE.
        return null;
    }

    public void setRootWindowInsets(InsetsCompat insets) {
    }

    public void copyRootViewBounds(View view) {
    }

    public void setRootView(View view) {
    }

    public void applyPending() {
    }
}

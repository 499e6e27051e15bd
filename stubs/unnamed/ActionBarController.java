// Stand-in for androidx.appcompat's WindowDecorActionBar.
package unnamed;

import android.content.Context;
import androidx.appcompat.widget.ActionBarContextView;

public class ActionBarController {
    public Context context;
    public ToolbarActionMode actionMode;
    public boolean deferDestroyActionMode;
    public ToolbarActionMode deferredDestroyMode;
    public MergedDelegate deferredModeCallback;
    public ActionBarContextView contextView;
    public ActionBarOverlayLayout overlayLayout;
    public boolean hideOnContentScroll;

    /**
     * Empty here; WindowDecorActionBar animates between the action bar and the context view.
     */
    public void animateToMode(boolean toActionMode) {
    }
}

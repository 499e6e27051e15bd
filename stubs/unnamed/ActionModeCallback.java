// Stand-in for androidx.appcompat's ActionMode.Callback.
package unnamed;

import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(Object mode, MenuItem item);
}

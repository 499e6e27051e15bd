// Stand-in for androidx.appcompat's MenuBuilder.
package unnamed;

import android.content.Context;

public class ActionMenu {
    public final Context context;
    public boolean showAsActionIfRoom;
    public MenuCallback callback;

    public ActionMenu(Context context) {
        this.context = context;
    }

    /**
     * No-op; MenuBuilder holds item-change notices until the matching start call.
     */
    public void stopDispatchingItemsChanged() {
    }

    public void startDispatchingItemsChanged() {
    }
}

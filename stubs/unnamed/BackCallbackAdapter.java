// Stand-in for androidx.activity's OnBackInvokedCallback adapter (byte tag).
package unnamed;

import android.window.OnBackInvokedCallback;

public class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackHandler callback;
    public final byte kind;

    public BackCallbackAdapter(BackHandler callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Does nothing here, unlike androidx.activity, which runs the callback.
     */
    @Override
    public void onBackInvoked() {
    }
}

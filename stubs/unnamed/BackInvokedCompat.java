// Stand-in for androidx.activity's Api33 back-dispatcher helpers.
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat {
    private BackInvokedCompat() {
    }

    /**
     * Priority is fixed at PRIORITY_DEFAULT; androidx's helper takes it.
     */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, Object callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, (OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedCallback asCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}

/*
 * Static helpers that fetch an Activity's back-gesture dispatcher and register or unregister a
 * handler on it. Registering wraps the handler in a BackCallbackAdapter of kind 1 and returns that
 * adapter, which is the object a caller later passes to unregister.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackHandler callback) {
        BackCallbackAdapter adapter = new BackCallbackAdapter(callback, (byte) 1);
        BackInvokedCompat.registerCallback((OnBackInvokedDispatcher) dispatcher, adapter);
        return adapter;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(BackInvokedCompat.asCallback(callback));
    }
}

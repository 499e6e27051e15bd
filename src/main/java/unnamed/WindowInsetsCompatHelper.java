/*
 * Reads a view's root window insets into an InsetsCompat, returning null when the platform gives
 * none. It then primes the wrapper's implementation with the wrapper itself, the root view's
 * bounds and the root view before applying pending state.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompatHelper {
    public static InsetsCompat getRootWindowInsetsCompat(View v) {
        WindowInsets rootWindowInsets = v.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsCompat insets = InsetsCompat.toInsetsCompat(rootWindowInsets, null);
        InsetsData impl = insets.impl;
        impl.setRootWindowInsets(insets);
        impl.copyRootViewBounds(v.getRootView());
        impl.setRootView(v.getRootView());
        impl.applyPending();
        return insets;
    }
}

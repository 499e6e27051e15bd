// Stand-in for androidx.savedstate's restore observer (byte tag).
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class RestoreObserver implements LifecycleEventObserver {
    public final SavedStateController controller;
    public final byte kind;

    public RestoreObserver(SavedStateController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /**
     * Ignores every event, while the savedstate observer acts on lifecycle changes.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}

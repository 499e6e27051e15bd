// Stand-in for the LifecycleEventObserver that ActivityResultRegistry.register adds: ON_START
// registers the callback (and delivers a pending result), ON_STOP removes it, ON_DESTROY
// unregisters the key.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResultObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ActivityContract contract;

    public ResultObserver(ResultRegistry registry, String key, ResultCallback callback, ActivityContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.activate(key, this);
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.deactivate(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}

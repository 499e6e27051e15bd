/*
 * Tracks attachment of a saved-state registry to its owner's lifecycle; performAttach may run only
 * while the lifecycle is INITIALIZED, and only once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateController {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateOwner owner;
    public final SavedStateProvider provider;
    public final ComponentList components;
    public final LinkedHashMap providers;
    public boolean recreated;

    public SavedStateController(SavedStateOwner owner, SavedStateProvider provider) {
        this.owner = owner;
        this.provider = provider;
        this.components = new ComponentList((byte) 15);
        this.providers = new LinkedHashMap();
        this.recreated = true;
    }

    public final void performAttach() {
        LifecycleOwner owner = this.owner;
        // Outside INITIALIZED, or on a second call, it only warns; otherwise provider.onAttach
        // runs, a RestoreObserver joins the lifecycle and attached is set last, so a throwing
        // onAttach leaves the controller unattached.
        if(owner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            if(attached) {
                Preconditions.warn("SavedStateRegistry was already attached.");
                return;
            }
            provider.onAttach();
            owner.getLifecycle().addObserver(new RestoreObserver(this, (byte) 2));
            attached = true;
        } else {
            Preconditions.warn("Restarter must be created only during owner\'s initialization stage");
        }
    }
}

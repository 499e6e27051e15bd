// Stand-in for androidx.lifecycle.LifecycleRegistry: holds the current state and moves every
// observer through the events between its state and the owner's.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Dispatches events much like androidx.lifecycle's registry, but differs: there is no main-thread
 * check; the owner is held strongly; the public currentState field can be set without notifying
 * anyone; an observer with no event down is just set to the new state, where the real registry
 * throws; and reaching DESTROYED keeps the observers instead of clearing them.
 */
public final class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    public final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    private static final class ObserverState {
        Lifecycle.State state;
        final LifecycleEventObserver observer;

        ObserverState(Lifecycle.State state, LifecycleEventObserver observer) {
            this.state = state;
            this.observer = observer;
        }
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return currentState;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Lifecycle.State initial = currentState == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        ObserverState entry = new ObserverState(initial, Lifecycling.lifecycleEventObserver(observer));
        observers.put(observer, entry);
        while (entry.state.compareTo(currentState) < 0 && observers.get(observer) == entry) {
            dispatch(entry, Lifecycle.Event.upFrom(entry.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        moveTo(event.getTargetState());
    }

    private void moveTo(Lifecycle.State next) {
        if (currentState == next) {
            return;
        }
        currentState = next;
        ArrayList<LifecycleObserver> keys = new ArrayList<>(observers.keySet());
        boolean down = false;
        for (LifecycleObserver key : keys) {
            ObserverState entry = observers.get(key);
            if (entry != null && entry.state.compareTo(currentState) > 0) {
                down = true;
            }
        }
        if (down) {
            // Moving down visits the observers newest first, as the real registry does.
            for (int i = keys.size() - 1; i >= 0; i--) {
                ObserverState entry = observers.get(keys.get(i));
                while (entry != null && entry.state.compareTo(currentState) > 0 && observers.get(keys.get(i)) == entry) {
                    Lifecycle.Event event = Lifecycle.Event.downFrom(entry.state);
                    if (event == null) {
                        // An observer that never got past INITIALIZED has no event down.
                        entry.state = currentState;
                        break;
                    }
                    dispatch(entry, event);
                }
            }
        } else {
            for (LifecycleObserver key : keys) {
                ObserverState entry = observers.get(key);
                while (entry != null && entry.state.compareTo(currentState) < 0 && observers.get(key) == entry) {
                    dispatch(entry, Lifecycle.Event.upFrom(entry.state));
                }
            }
        }
    }

    private void dispatch(ObserverState entry, Lifecycle.Event event) {
        entry.state = event.getTargetState();
        entry.observer.onStateChanged(owner, event);
    }
}

// Stand-in for androidx.activity.result.ActivityResultRegistry: keys with request codes, the
// callbacks of started owners, and results that arrived while no callback was registered.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ResultRegistry {
    public final Activity activity;
    /** key → LifecycleContainer of the owner that registered it. */
    public final LinkedHashMap containers = new LinkedHashMap();
    private final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    private final HashMap<Integer, String> requestCodeToKey = new HashMap<>();
    private final HashMap<String, ResultObserver> activeObservers = new HashMap<>();
    private final HashMap<String, Outcome> pendingResults = new HashMap<>();
    /**
     * Codes count up by one from 0x10000, while the library picks random codes at or above that
     * value and tries again on a clash.
     */
    private int nextCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (keyToRequestCode.containsKey(key)) {
            return;
        }
        int code = nextCode++;
        keyToRequestCode.put(key, code);
        requestCodeToKey.put(code, key);
    }

    /** Called by ResultObserver on ON_START: delivers a result that came in while stopped. */
    public void activate(String key, ResultObserver observer) {
        activeObservers.put(key, observer);
        Outcome pending = pendingResults.remove(key);
        if (pending != null) {
            observer.callback.onResult(observer.contract.parseResult(pending.resultCode, pending.data));
        }
    }

    public void deactivate(String key) {
        activeObservers.remove(key);
    }

    public void launch(String key, ActivityContract contract, Object input) {
        Integer code = keyToRequestCode.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        // Always starts an activity, while the library first asks the contract for a synchronous
        // result and handles permission and intent-sender requests in their own way.
        activity.startActivityForResult(contract.createIntent(activity, input), code);
    }

    /**
     * Delivers to an active observer whether or not its key was launched, while the library also
     * requires the key to have been launched.
     */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultObserver observer = activeObservers.get(key);
        if (observer != null) {
            observer.callback.onResult(observer.contract.parseResult(resultCode, data));
        } else {
            pendingResults.put(key, new Outcome(resultCode, data));
        }
        return true;
    }

    public void unregister(String key) {
        Integer code = keyToRequestCode.remove(key);
        if (code != null) {
            requestCodeToKey.remove(code);
        }
        activeObservers.remove(key);
        pendingResults.remove(key);
        LifecycleContainer container = (LifecycleContainer) containers.remove(key);
        if (container != null) {
            for (Object observer : container.observers) {
                container.lifecycle.removeObserver((ResultObserver) observer);
            }
            container.observers.clear();
        }
    }
}

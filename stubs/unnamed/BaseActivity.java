// Stand-in for androidx.activity.ComponentActivity: a lifecycle registry driven by the activity
// callbacks, an activity-result registry, and a back dispatcher fed by the composition.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

public class BaseActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    /**
     * Back callbacks registered by the composition (BackHandler), in registration order; the last
     * one handles a back press. Empty means the activity's default back behaviour.
     */
    public final ArrayList<Function0<?>> backHandlers = new ArrayList<>();
    /** rememberSaveable holders of the composition (ComposeFunctions.rememberSaveable) by key, and the values saved by the previous instance. */
    private final java.util.HashMap<String, Object> saveables = new java.util.HashMap<>();
    private Bundle savedSaveables;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The application locales (AppCompatDelegate.setApplicationLocales) override the configuration's.
        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
        if (!locales.isEmpty()) {
            Configuration override = new Configuration();
            override.setLocales(locales.list);
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.activities.put(this, Boolean.TRUE);
        savedSaveables = savedInstanceState == null ? null : savedInstanceState.getBundle("saveables");
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        AppCompatDelegate.activities.remove(this);
        super.onDestroy();
    }

    void restoreSaveable(String key, Object holder) {
        saveables.put(key, holder);
        if (savedSaveables != null && savedSaveables.containsKey(key) && holder instanceof MutableState) {
            ((MutableState) holder).setValue(savedSaveables.getSerializable(key));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle values = new Bundle();
        for (java.util.Map.Entry<String, Object> e : saveables.entrySet()) {
            Object v = e.getValue() instanceof MutableState ? ((MutableState) e.getValue()).getValue() : null;
            // Values that are not Serializable are dropped, whereas Compose's rememberSaveable
            // also keeps other Bundle types such as Parcelable.
            if (v instanceof java.io.Serializable) values.putSerializable(e.getKey(), (java.io.Serializable) v);
        }
        outState.putBundle("saveables", values);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!backHandlers.isEmpty()) {
            // Only the newest handler runs, whatever its state, while androidx.activity's
            // dispatcher skips disabled callbacks and runs the last enabled one.
            backHandlers.get(backHandlers.size() - 1).invoke();
        } else {
            super.onBackPressed();
        }
    }
}

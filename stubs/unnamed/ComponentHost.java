// Stand-in for androidx.activity.compose setContent: the root of a composition on an activity.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.WeakHashMap;

public final class ComponentHost {
    private static final WeakHashMap<Activity, Composer> hosts = new WeakHashMap<>();

    private ComponentHost() {
    }

    /**
     * Composes content into the activity at once and keeps the composition: a FrameLayout content
     * view hosts AndroidView views; the root provides LocalContext / LocalResources
     * (AndroidCompositionLocals), LocalView (Providers.localView) and LocalLifecycleOwner
     * (LifecycleLocals). State changes recompose the whole content on the main looper; ON_DESTROY
     * disposes it.
     */
    public static void setContent(BaseActivity activity, ComposableBlock content) {
        Composer old = hosts.remove(activity);
        if (old != null) old.dispose();
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        LocalMap locals = new LocalMap(new LocalMap(new LocalMap(new LocalMap(null, AndroidCompositionLocals.LocalContext, activity), AndroidCompositionLocals.LocalResources, activity.getResources()),
                Providers.localView, frame), LifecycleLocals.LocalLifecycleOwner, activity);
        Composer composer = new Composer(activity, locals);
        composer.content = content;
        hosts.put(activity, composer);
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && hosts.get(activity) == composer) {
                hosts.remove(activity);
                composer.dispose();
            }
        });
        composer.compose(content);
    }

    static Composer composerOf(Activity activity) {
        return hosts.get(activity);
    }

    /** Schedules one whole-content pass for composer (coalesced). */
    static void invalidate(Composer composer) {
        synchronized (composer) {
            if (composer.pending || composer.disposed) return;
            composer.pending = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (composer) {
                composer.pending = false;
            }
            if (!composer.disposed) composer.compose(composer.content);
        });
    }
}

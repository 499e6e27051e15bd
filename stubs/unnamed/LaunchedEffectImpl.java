// Stand-in for Compose's LaunchedEffectImpl: launches its task when remembered, cancels it when forgotten.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Leaving cancels with a plain CancellationException, where Compose passes its own
 * left-composition subclass.
 */
public final class LaunchedEffectImpl implements Composer.Remembered {
    private final CoroutineContext parent;
    private final Function2 task;
    private Job job;

    public LaunchedEffectImpl(CoroutineContext parent, Function2 task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onRemembered() {
        if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(parent), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }

    @Override
    public void onForgotten() {
        if (job != null) job.cancel(new java.util.concurrent.CancellationException("left the composition"));
        job = null;
    }
}

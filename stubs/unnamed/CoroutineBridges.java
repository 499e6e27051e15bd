// Stand-in bridges: kotlinx.coroutines suspend functions called with an explicit continuation (Java may do so; Kotlin may not), for SuspendBlock's state machine.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutKt;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CoroutineBridges {
    private CoroutineBridges() {
    }

    /** withContext(context, block) */
    public static Object withContext(CoroutineContext context, Object block, Continuation<Object> continuation) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** job.join() */
    public static Object join(Job job, Continuation<Object> continuation) {
        return job.join((Continuation) continuation);
    }

    /** coroutineScope(block) */
    public static Object coroutineScope(Object block, Continuation<Object> continuation) {
        return CoroutineScopeKt.coroutineScope((Function2) block, continuation);
    }

    /** withTimeoutOrNull(timeMillis, block) */
    public static Object withTimeoutOrNull(long timeMillis, Object block, Continuation<Object> continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, (Function2) block, continuation);
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched once by the view model at start: uploads the telemetry queued so far. */
class StartupTask(
    private val vm: ProxyViewModel,
    completion: Continuation<*>?,
    tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.flushTelemetry()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the checks and uploads the diagnostics report: the body is SuspendBlock variant 0. */
class DiagnosticsTask(
    private val vm: ProxyViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (SuspendBlock(vm, null, 0) as suspend (CoroutineScope) -> Any?)(scope)
    }
}

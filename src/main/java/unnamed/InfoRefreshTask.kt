package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** Re-probes one row, at most as many at once as the shared semaphore allows. */
class InfoRefreshTask(
    private val semaphore: Semaphore,
    private val vm: ProxyViewModel,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        semaphore.withPermit { vm.requestProfile(id) }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Probes one row through its proxy (ProbeCoroutine kind 0); returns the ProbeResult. */
class IoTask(
    private val vm: ProxyViewModel,
    private val row: ProfileItem,
    completion: Continuation<*>?,
    tag: Byte,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (ProbeCoroutine(vm, row, null, 0.toByte()) as suspend (CoroutineScope) -> Any?)(scope)
}

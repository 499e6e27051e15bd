package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the market catalog for a language: ProxyConnectionTester mode 1. */
class ProfileInfoTask(
    private val vm: ProxyViewModel,
    private val lang: String?,
    completion: Continuation<*>?,
    tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProxyConnectionTester(vm, lang ?: "", 1)()
    }
}

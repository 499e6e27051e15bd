package unnamed

import kotlin.coroutines.Continuation

/** Kind 2: the market tab's effect, keyed on the language and the signed-in flag: load the market if needed. */
class LocaleLambda(
    private val viewModel: ProxyViewModel,
    private val lang: String,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        viewModel.beginProfileFetch(lang, false)
        return Unit
    }
}

package unnamed

import android.app.Activity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Starts an OAuth sign-in: builds the authorize URL (ProxyAccountCoroutine label 1) and opens it. */
class SignInTask(
    private val extra: String?,
    private val vm: ProxyViewModel,
    private val activity: Activity,
    private val method: String,
    completion: Continuation<*>?,
    tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val known = method in setOf("console_consent", "password", "other")
        vm.telemetry.track("client_sign_in_start", mapOf("method" to if (known) method else "other"))
        try {
            @Suppress("UNCHECKED_CAST")
            val url = withContext(
                Dispatchers.IO,
                ProxyAccountCoroutine(vm, null, 1.toByte()) as suspend CoroutineScope.() -> Any?
            ) as String
            vm.stateFlow.update { state -> state.copy(signInStatus = PendingStatus) }
            if (!ProxyViewModel.openCustomTab(activity, url)) vm.onSignInFailed("no_browser")
        } catch (e: ApiException) {
            vm.onSignInFailed(e.code)
        } catch (e: IOException) {
            vm.onSignInFailed("network")
        }
    }
}

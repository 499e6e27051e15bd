/*
 * Completes a sign-in once the redirect arrives. The callback parameters are exchanged on the IO
 * dispatcher; then the view-model state is marked signed in, telemetry records success and the VPN
 * is started. API and network errors are reported to the view model as a failure code instead.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Finishes a sign-in from the redirect: the code exchange is OAuthCallbackCoroutine kind 0. */
class CompleteSignInTask(
    private val vm: ProxyViewModel,
    private val params: Map<String, String>,
    private val redirect: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.IO,
                OAuthCallbackCoroutine(vm, LinkedHashMap(params), redirect, null) as suspend CoroutineScope.() -> Any?
            )
            vm.stateFlow.update { state -> state.copy(signedIn = true, signInStatus = SignInIdle) }
            vm.telemetry.track("client_sign_in_result", mapOf("result" to "ok"))
            vm.startVpn(false)
        } catch (e: ApiException) {
            vm.onSignInFailed(e.code)
        } catch (e: IOException) {
            vm.onSignInFailed("network")
        }
    }
}

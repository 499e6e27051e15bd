/*
 * Runs ProxyAccountCoroutine label 2 on the IO dispatcher to fetch the account and its
 * subscriptions, then merges them into the view model's state. After a success it reports the list
 * view and asks the view model to re-probe stale rows and load missing details. An unauthorized
 * answer goes to onAuthFailure, and other I/O failures set ipsError.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Loads the account and the IP list (ProxyAccountCoroutine label 2) into the UI state. */
class ProfilesLoadTask(
    private val vm: ProxyViewModel,
    private val userRefresh: Boolean,
    completion: Continuation<*>?,
    tag: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            val loaded = withContext(
                Dispatchers.IO,
                ProxyAccountCoroutine(vm, null, 2.toByte()) as suspend CoroutineScope.() -> Any?
            ) as Pair<AccountInfo, List<SubscriptionState>>
            // update may run its lambda more than once if the state changes in between, so the
            // merge must have no side effects.
            vm.stateFlow.update { state ->
                // A row already shown keeps its probe result and details; only its record is replaced.
                val merged = loaded.second.map { sub ->
                    state.profiles.firstOrNull { it.profile.id == sub.id }?.copy(profile = sub) ?: ProfileItem(sub)
                }
                state.copy(
                    account = loaded.first,
                    profiles = merged,
                    ipsLoading = false,
                    ipsLoaded = true,
                    ipsError = null,
                )
            }
            val count = loaded.second.size
            // A count of zero is tracked as "empty", any other count as "loaded".
            vm.trackIpListView(if (count == 0) "empty" else "loaded", count, userRefresh)
            vm.refreshStaleProxies()
            vm.loadMissingDetails()
        } catch (e: UnauthorizedException) {
            vm.onAuthFailure()
        } catch (e: IOException) {
            // An ApiException is reported as "server" and any other IOException as "network";
            // ipsLoaded keeps its previous value, so rows loaded earlier stay.
            val code = if (e is ApiException) "server" else "network"
            vm.stateFlow.update { state -> state.copy(ipsLoading = false, ipsError = code) }
            vm.trackIpListView("error", 0, userRefresh)
        }
    }
}

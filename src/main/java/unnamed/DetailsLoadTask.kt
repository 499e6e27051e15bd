/*
 * Fetches purity details for one subscription on the IO dispatcher while holding a semaphore
 * permit, so the shared semaphore bounds how many fetches run at once. Any result is then stored
 * in that subscription's profile entry.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/** Loads a row's IP purity (ProbeCoroutine kind 1) into ProfileItem.details. */
class DetailsLoadTask(
    private val semaphore: Semaphore,
    private val vm: ProxyViewModel,
    private val sub: SubscriptionState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        semaphore.withPermit {
            val details = try {
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.IO,
                    ProbeCoroutine(vm, sub, null, 1.toByte()) as suspend CoroutineScope.() -> Any?
                ) as PurityInfo?
            } catch (e: UnauthorizedException) {
                // An unauthorized answer is handed to the view model and ends the task without
                // touching the profile.
                vm.onAuthFailure()
                return@withPermit
            } catch (e: IOException) {
                // Left null, so the next list load tries again.
                null
            }
            // Only a non-null result replaces the details, through a copy of the entry keyed by
            // sub.id.
            if (details != null) vm.updateProfile(sub.id) { it.copy(details = details) }
        }
    }
}

/*
 * Runs as a suspend function body and reports the outcome to telemetry. Success is tracked as
 * client_browser_open, and failures go through reportBrowserOpenFailure as proxy_fail, launch_fail
 * or cancelled. The intent carries the ip id and, when given, the start url.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.zallelin.client.R
import com.zallelin.client.browser.BrowserActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Opens the in-app browser for one row, probing it first when it was never checked. */
class BrowserOpenTask(
    private val row: ProfileItem,
    private val vm: ProxyViewModel,
    private val id: String,
    private val activity: Activity?,
    private val profileType: String,
    private val startUrl: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (row.info == null) {
                val result = vm.requestProfile(id)
                // A null result lets the open continue; only a result marked unreachable stops it
                // with a note.
                if (result != null && !result.reachable) {
                    vm.postMessage(R.string.unavailable_note)
                    vm.reportBrowserOpenFailure(profileType, "proxy_fail")
                    return
                }
            }
            // This is checked only after the probe, so a missing activity is reported as
            // launch_fail, the same as a failed start.
            if (activity == null) {
                vm.reportBrowserOpenFailure(profileType, "launch_fail")
                return
            }
            val intent = Intent(activity, BrowserActivity::class.java).putExtra("ip_id", id)
            if (startUrl != null) intent.putExtra("start_url", startUrl)
            activity.startActivity(intent)
            // Only the "new" profile type is appended to the opened list. For example, "a,b" plus
            // id c becomes "a,b,c".
            if (profileType == "new") {
                // "browser.opened" is a comma-separated list of the ids opened before.
                val opened = vm.prefs.sharedPreferences.getString("browser.opened", null)
                vm.prefs.putString("browser.opened", if (opened.isNullOrEmpty()) id else "$opened,$id")
            }
            vm.telemetry.track("client_browser_open", mapOf("result" to "ok", "profile" to profileType))
        } catch (e: ActivityNotFoundException) {
            vm.reportBrowserOpenFailure(profileType, "launch_fail")
        } catch (e: CancellationException) {
            vm.reportBrowserOpenFailure(profileType, "cancelled")
            throw e
        }
    }
}

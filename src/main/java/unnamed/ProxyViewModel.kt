/*
 * Holds the client's signed-in state and drives user actions against the proxy backend. The
 * constructor wires one OkHttp client into the token store, auth context, API client and
 * telemetry. It then restores spooled events and a crash marker and starts background work.
 * Actions change the single MutableStateFlow of UiState through atomic copy-updates and launch
 * task objects on a main-thread scope. One-shot messages go out through a buffered channel.
 * Console pages open in a Custom Tab, and pendingCallback carries a before-snapshot from
 * openConsole across to onConsoleReturn.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.util.SparseArray
import com.zallelin.client.P302App
import com.zallelin.client.R
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

class ProxyViewModel(
    @JvmField val app: P302App,
    @JvmField val hostContext: TargetPackage,
) {
    /**
     * Set by openConsole just before leaving the app and consumed once by onConsoleReturn; null
     * means no console return is expected.
     */
    var pendingCallback: PendingCallback? = null
    /**
     * Last state/count-bucket key sent by trackIpListView, used to drop repeated views; resetState
     * clears it.
     */
    var lastIpListKey: String? = null

    @JvmField val prefs: AppStorage
    @JvmField val tokenManager: AuthContext
    @JvmField val apiClient: ProxyApiClient
    @JvmField val httpClient: OkHttpClient
    @JvmField val telemetry: Telemetry
    @JvmField val scope: CoroutineScope
    @JvmField val stateFlow: MutableStateFlow<UiState>
    /**
     * Same object as stateFlow, not a copy, so a write through either is seen through both.
     */
    @JvmField val uiState: MutableStateFlow<UiState>
    @JvmField val eventChannel: Channel<MessageEvent>
    @JvmField val eventFlow: Flow<MessageEvent>

    init {
        prefs = app.settings
        // A call fails after 15 s to connect, 30 s waiting on a read, or 45 s in total, whichever
        // comes first.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.callTimeout(45L, TimeUnit.SECONDS)
        httpClient = builder.build()
        // Refresh tokens are kept in prefs through a cipher built on a Keystore key with a fixed
        // alias.
        val tokenStore = TokenStore(
            prefs,
            SecretCipher(KeystoreKey("proxy302-refresh-token"))
        )
        tokenManager = AuthContext(hostContext, httpClient, tokenStore, prefs)
        apiClient = ProxyApiClient(hostContext, httpClient, tokenManager)
        telemetry = Telemetry(
            prefs,
            app.filesDir,
            LocaleProvider(this),
            apiClient::postEvents,
        )
        // Main.immediate starts a launched block at once when already on the main thread;
        // SupervisorJob keeps one failing task from cancelling the others.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        // The initial signed-in flag only reflects whether a current token exists.
        stateFlow = MutableStateFlow(UiState(tokenManager.tokens.current() != null))
        uiState = stateFlow
        // Buffered so postMessage can use trySend without suspending.
        eventChannel = Channel(Channel.BUFFERED)
        eventFlow = eventChannel.receiveAsFlow()

        // Re-queue events spooled by the previous session, dropping those older than seven days
        val eventsFile = File(telemetry.storageDir, "events.json")
        // A missing or malformed file yields null, so nothing is restored and the file is left in
        // place.
        val spool = runCatching { JSONArray(eventsFile.readText()) }.getOrNull()
        if (spool != null) {
            eventsFile.delete()
            // 604800000 ms is seven days; the test is strict, so an event stamped exactly at the
            // cutoff is dropped.
            val cutoff = telemetry.clock() - 604800000L
            synchronized(telemetry.lock) {
                for (i in 0 until spool.length()) {
                    val event = spool.optJSONObject(i) ?: continue
                    // Each kept event is inserted at the front, so the events land reversed ahead
                    // of anything already pending: spool [a, b, c] gives [c, b, a, ...].
                    if (event.optLong("occurred_at") > cutoff) telemetry.pending.add(0, event)
                }
                // The queue is capped at 500 by removing from the front, so restored events are
                // dropped first, starting with the last spool entry.
                while (telemetry.pending.size > 500) telemetry.pending.removeAt(0)
            }
        }

        // A crash marker left behind by the previous session is reported once
        val markerFile = File(telemetry.storageDir, "crash.marker")
        // The marker is deleted before tracking, so a crash is reported at most once.
        if (markerFile.exists()) {
            // An unreadable marker still counts as a crash.
            val crashedVersion = runCatching { markerFile.readText().trim().toString() }.getOrDefault("")
            markerFile.delete()
            val details = buildMap {
                put("kind", "main")
                // A version is attached only when it matches the pattern; otherwise the event
                // carries only kind.
                if (Telemetry.VERSION_PATTERN.matches(crashedVersion)) {
                    put("crashed_version", crashedVersion)
                }
            }
            telemetry.track("client_crash", details)
        }

        // A missing preference means first launch; it is written before tracking, so later
        // launches report "no".
        val firstRun = prefs.sharedPreferences.getString("app.first_run_done", null) == null
        prefs.putString("app.first_run_done", "1")
        telemetry.track("client_app_open", mapOf("first_run" to if (firstRun) "yes" else "no"))
        scope.launch(block = StartupTask(this, null, 1.toByte()))
        if (stateFlow.value.signedIn) {
            // false marks this load as not started by the user.
            startVpn(false)
        }
    }

    fun postMessage(resId: Int) {
        // trySend never suspends; when the buffer is full the message is dropped.
        eventChannel.trySend(MessageEvent(resId, null))
    }

    fun reportBrowserOpenFailure(profile_type: String, code: String) {
        telemetry.track(
            "client_browser_open",
            mapOf("result" to "fail", "code" to code, "profile" to profile_type)
        )
    }

    fun refreshStaleProxies() {
        val now = System.currentTimeMillis()
        // Available profiles without info or with info older than ten minutes
        val refreshable = stateFlow.value.profiles.filter { item ->
            !item.profile.isUnavailable() &&
                item.info.let { info -> info == null || now - info.checkedAt > 600000L }
        }
        // At most ten stale profiles are refreshed per call, each in its own coroutine; every one
        // of them gets the same three-permit semaphore. With 14 stale profiles, 10 tasks start and
        // the other 4 wait for a later call.
        val ids = refreshable.take(10).map { it.profile.id }
        val semaphore = Semaphore(3)
        for (id in ids) {
            scope.launch(block = InfoRefreshTask(semaphore, this, id, null))
        }
    }

    /**
     * Returns null without probing when the id is unknown or a probe is already running. Otherwise
     * the loading flag brackets the IO probe, and the result, null included, replaces the
     * profile's info.
     */
    suspend fun requestProfile(n: String): ProbeResult? {
        val profile = findProfile(n)
        if (profile == null || profile.loading) return null

        updateProfile(n) { it.copy(loading = true) }
        val result = withContext(Dispatchers.IO, IoTask(this, profile, null, 0.toByte())) as ProbeResult?
        updateProfile(n) { it.copy(loading = false, info = result) }
        return result
    }

    fun onSignInFailed(errorCode: String?) {
        // Unknown or null codes are reported as "other" while the state keeps the raw code:
        // "timeout" tracks "other" but stores FailedStatus("timeout").
        val known = errorCode.takeIf {
            it in setOf<String?>("cancelled", "expired", "denied", "network", "server")
        }
        telemetry.track(
            "client_sign_in_result",
            mapOf("result" to "fail", "code" to (known ?: "other"))
        )
        stateFlow.update { state -> state.copy(signInStatus = FailedStatus(errorCode)) }
    }

    fun loadMissingDetails() {
        // Unlike refreshStaleProxies there is no cap: every profile with null details gets its own
        // coroutine, all sharing one three-permit semaphore.
        val profiles = stateFlow.value.profiles.filter { it.details == null }.map { it.profile }
        if (profiles.isNotEmpty()) {
            val semaphore = Semaphore(3)
            for (profile in profiles) {
                scope.launch(block = DetailsLoadTask(semaphore, this, profile, null))
            }
        }
    }

    fun findProfile(n: String): ProfileItem? =
        stateFlow.value.profiles.firstOrNull { it.profile.id == n }

    fun trackIpListView(state: String, rowCount: Int, force: Boolean) {
        // The key pairs the state with the count bucket, so two views with the same state whose
        // counts fall in the same bucket send one event unless force is set.
        val key = "$state/${Telemetry.countBucket(rowCount)}"
        if (key == lastIpListKey && !force) return
        lastIpListKey = key
        telemetry.track(
            "client_ip_list_view",
            mapOf("state" to state, "count" to Telemetry.countBucket(rowCount))
        )
    }

    fun beginProfileFetch(lang: String?, force: Boolean) {
        val current = stateFlow.value
        // A fetch starts only when signed in and idle, and only if it is forced, the language
        // changed, or no catalog is held yet.
        if (current.signedIn && !current.marketRefreshing &&
            (force || current.marketLang != lang || current.market == null)
        ) {
            // marketRefreshing is raised before launching, so a second call during the fetch is
            // turned away by the check above.
            stateFlow.update { state -> state.copy(marketRefreshing = true) }
            scope.launch(block = ProfileInfoTask(this, lang, null, 1.toByte()))
        }
    }

    fun openBrowser(activity: Activity?, profile_id: String, traffic_type: String?) {
        // An unknown id does nothing, with no message and no telemetry.
        val profile = findProfile(profile_id) ?: return
        val opened = prefs.sharedPreferences.getString("browser.opened", null)
        // browser.opened holds comma-separated ids. With "a,b" and id "b" the profile counts as
        // existing; with no preference the split yields one empty entry, so it counts as new.
        val profile_type = if ((opened ?: "").split(',').contains(profile_id)) "existing" else "new"
        if (profile.profile.isUnavailable()) {
            postMessage(R.string.unavailable_note)
            reportBrowserOpenFailure(profile_type, "proxy_fail")
            return
        }
        // A check that throws is treated like an unsupported WebView.
        if (!runCatching { WebViewFeature.isFeatureSupported("PROXY_OVERRIDE") }.getOrDefault(false)) {
            postMessage(R.string.webview_old)
            reportBrowserOpenFailure(profile_type, "module_missing")
            return
        }
        scope.launch(
            block = BrowserOpenTask(profile, this, profile_id, activity, profile_type, traffic_type, null)
        )
    }

    fun launchSignIn(activity: Activity, method: String, extra: String?) {
        // The status keeps a second tap from starting another sign-in while one is in progress.
        val status = stateFlow.value.signInStatus
        // Compared by identity against the status objects.
        if (status === OpeningStatus || status === FinishingStatus) return
        stateFlow.update { state -> state.copy(signInStatus = OpeningStatus) }
        scope.launch(block = SignInTask(extra, this, activity, method, null, 2.toByte()))
    }

    fun startVpn(userRefresh: Boolean) {
        // ipsLoading is raised before launch, so repeated calls start at most one load, and none
        // without a current token.
        if (!stateFlow.value.ipsLoading && tokenManager.tokens.current() != null) {
            stateFlow.update { state -> state.copy(ipsLoading = true) }
            scope.launch(block = ProfilesLoadTask(this, userRefresh, null, 0.toByte()))
        }
    }

    fun resetState() {
        // Replaces the whole state with a fresh signed-out UiState rather than only flipping the
        // flag.
        stateFlow.update { UiState(false) }
        lastIpListKey = null
    }

    fun updateProfile(n: String, transform: (ProfileItem) -> ProfileItem) {
        // update retries when the state changed concurrently, so transform may run more than once;
        // profiles with other ids are kept unchanged.
        stateFlow.update { state ->
            val updated = state.profiles.map { if (it.profile.id == n) transform(it) else it }
            state.copy(profiles = updated)
        }
    }

    /** The session ended (sign-in no longer valid): drop it and go back to the signed-out state. */
    fun onAuthFailure() {
        // The session is cleared under the token manager's lock, so it cannot interleave with
        // other code holding that lock.
        synchronized(tokenManager.lock) { tokenManager.clearSession() }
        resetState()
    }

    /** Blocking market catalog load (runs on Dispatchers.IO). */
    fun fetchIpList(lang: String): List<CatalogItem> {
        // lang is URL-encoded, so "en US" is sent as "en+US".
        val answer = ProxyApiClient.sendRequest(
            apiClient, "GET", "/v1/client/market", "lang=" + URLEncoder.encode(lang, "UTF-8"), null, 8
        )
        // A missing items array yields an empty list.
        val items = answer.optJSONArray("items") ?: JSONArray()
        val list = ArrayList<CatalogItem>()
        for (i in 0 until items.length()) {
            val item = items.optJSONObject(i) ?: continue
            val key = item.optString("key")
            val name = item.optString("name")
            val consolePath = item.optString("console_path")
            // key, name and console path are required; an entry without one is skipped.
            if (key.isEmpty() || name.isEmpty() || consolePath.isEmpty()) continue
            list.add(
                CatalogItem(
                    key, name, optText(item, "blurb"), optText(item, "from_price"),
                    optText(item, "regular_price"), optText(item, "first_price"), optText(item, "unit"),
                    consolePath
                )
            )
        }
        return list
    }

    /**
     * isNull is true for both a missing key and JSON null, so both give null; any other value
     * comes back in its string form.
     */
    private fun optText(item: JSONObject, name: String): String? =
        if (item.isNull(name)) null else item.optString(name)

    fun completeSignIn(params: Map<String, String>, redirect: String) {
        stateFlow.update { state -> state.copy(signInStatus = FinishingStatus) }
        // FinishingStatus also makes launchSignIn refuse new attempts until the task changes the
        // status.
        scope.launch(block = CompleteSignInTask(this, params, redirect))
    }

    fun runDiagnostics() {
        // The identity check against DiagRunning allows only one diagnostics run at a time.
        if (stateFlow.value.diagnostic === DiagRunning) return
        stateFlow.update { state -> state.copy(diagnostic = DiagRunning) }
        scope.launch(block = DiagnosticsTask(this))
    }

    fun signOut() {
        telemetry.track("client_sign_out", emptyMap<String, String>())
        synchronized(tokenManager.lock) { tokenManager.clearSession() }
        resetState()
    }

    fun setUsageData(on: Boolean) {
        // Stored as the text "on" or "off".
        prefs.putString("telemetry.usage", if (on) "on" else "off")
    }

    private fun openConsole(activity: Activity, kind: String, path: String) {
        // busy is raised here and cleared inside the coroutine before the tab is opened.
        stateFlow.update { state -> state.copy(busy = true) }
        scope.launch {
            val url = Backend.CONSOLE_BASE + path
            val state = stateFlow.updateAndGet { it.copy(busy = false) }
            // Snapshot of balance and IP count taken before leaving, for onConsoleReturn to
            // compare against.
            pendingCallback = PendingCallback(kind, state.account?.balance, state.profiles.size)
            if (!openCustomTab(activity, url)) {
                // Cleared when no browser opens, so a later return reports no outcome.
                pendingCallback = null
                postMessage(R.string.signin_no_browser)
            }
        }
    }

    fun openTopUp(activity: Activity) {
        telemetry.track("client_topup_click", mapOf("from" to "wallet"))
        openConsole(activity, "topup", Backend.PATH_TOPUP)
    }

    fun openOrders(activity: Activity) {
        telemetry.track("client_orders_click", emptyMap<String, String>())
        openConsole(activity, "orders", Backend.PATH_ORDERS)
    }

    fun openNewTicket(activity: Activity) {
        telemetry.track("client_support_click", mapOf("from" to "settings"))
        openConsole(activity, "ticket", Backend.PATH_TICKET_NEW)
    }

    fun openMyTickets(activity: Activity) {
        telemetry.track("client_ticket_open", emptyMap<String, String>())
        openConsole(activity, "ticket", Backend.PATH_TICKETS)
    }

    fun openDiagTicket(activity: Activity, diagId: String) {
        telemetry.track("client_support_click", mapOf("from" to "error"))
        // diagId is URL-encoded into the query string.
        openConsole(activity, "ticket", Backend.PATH_TICKET_NEW + "?diag_id=" + URLEncoder.encode(diagId, "UTF-8"))
    }

    fun buy(activity: Activity, item: CatalogItem, from: String) {
        val props = LinkedHashMap<String, String>()
        // Only product keys of the telemetry schema are sent.
        if (item.key in setOf("static_residential", "ai_isp", "dynamic_payg", "static_datacenter")) {
            props["product"] = item.key
        }
        props["from"] = from
        telemetry.track("client_buy_click", props)
        openConsole(activity, "buy", item.consolePath)
    }

    fun renew(activity: Activity, sub: SubscriptionState) {
        telemetry.track("client_renew_click", mapOf("from" to "ip_row"))
        // The subscription id is appended to the renew path without encoding.
        openConsole(activity, "renew", Backend.PATH_RENEW + sub.id)
    }

    fun openRowSupport(activity: Activity, sub: SubscriptionState) {
        telemetry.track("client_support_click", mapOf("from" to "row"))
        openConsole(activity, "ticket", Backend.PATH_TICKET_NEW + "?token_id=" + URLEncoder.encode(sub.id, "UTF-8"))
    }

    fun checkIp(id: String) {
        scope.launch { ProxyConnectionTester(this@ProxyViewModel, id, 0)() }
    }

    /** Back from a console page: reload, then report whether the balance or the IP count changed. */
    fun onConsoleReturn() {
        // Consumed once, so a second return without a new console visit does nothing.
        val pending = pendingCallback ?: return
        pendingCallback = null
        // Reloads the IP list; true marks it as user-started.
        startVpn(true)
        // Ticket returns only reload, with no outcome event.
        if (pending.kind !in setOf("buy", "topup", "renew", "orders")) return
        scope.launch {
            // Waits until no load is running; if none was started, or it already finished, the
            // current state is taken at once.
            val state = stateFlow.first { !it.ipsLoading }
            // Balance equal but profile count 3 before and 4 now gives "changed"; a load error or
            // a sign-out gives "unknown" whatever the numbers.
            val outcome = when {
                state.ipsError != null || !state.signedIn -> "unknown"
                state.account?.balance != pending.balanceBefore ||
                    state.profiles.size != pending.ipCountBefore -> "changed"
                else -> "unchanged"
            }
            telemetry.track("client_console_return", mapOf("kind" to pending.kind, "outcome" to outcome))
        }
    }

    suspend fun flushTelemetry() {
        // Any failure of flush is swallowed.
        withContext(Dispatchers.IO) { runCatching { telemetry.flush() } }
    }

    companion object {
        /**
         * Opens [url] in a Custom Tab and falls back to a plain ACTION_VIEW intent.
         * Returns whether any activity could be started.
         */
        @JvmStatic
        fun openCustomTab(activity: Activity, url: String): Boolean {
            val uri = Uri.parse(url)
            val intent = Intent("android.intent.action.VIEW")
            // Custom Tab options are set as raw extras by their string keys on a plain VIEW
            // intent.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)

            val defaultColors = Bundle()
            defaultColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -1117452)
            defaultColors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", -1117452)

            // Color scheme 2 is the dark scheme
            val colorSchemes = SparseArray<Bundle>()
            val darkColors = Bundle()
            darkColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -15260628)
            darkColors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", -15260628)
            colorSchemes.put(2, darkColors)

            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionExtras = Bundle()
                sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null)
                intent.putExtras(sessionExtras)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(Bundle())
            intent.putExtras(defaultColors)
            val schemeExtras = Bundle()
            schemeExtras.putSparseParcelableArray(
                "androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS",
                colorSchemes
            )
            intent.putExtras(schemeExtras)
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 2)

            // The first adjusted-default locale becomes an Accept-Language header, but only when
            // the intent doesn't already carry one.
            val localeList = LocaleList.getAdjustedDefault()
            val languageTag = if (localeList.size() > 0) localeList.get(0).toLanguageTag() else null
            if (!TextUtils.isEmpty(languageTag)) {
                val headers = if (intent.hasExtra("com.android.browser.headers")) {
                    intent.getBundleExtra("com.android.browser.headers")!!
                } else Bundle()
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", languageTag)
                    intent.putExtra("com.android.browser.headers", headers)
                }
            }

            val sdk = Build.VERSION.SDK_INT
            var options: ActivityOptions? = null
            // API 34 and up sets share identity; API 36 and up also sets pass-through on outside
            // touches. That is true unless background interaction was disabled, which this method
            // never sets.
            if (sdk >= 34) {
                options = ActivityOptions.makeBasic()
                CustomTabsApi34.setShareIdentityEnabled(options)
            }
            if (sdk >= 36) {
                if (options == null) {
                    options = ActivityOptions.makeBasic()
                }
                CustomTabsApi36.setAllowPassThroughOnTouchOutside(
                    options,
                    !intent.getBooleanExtra(
                        "androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION",
                        false
                    )
                )
            }
            val bundle: Bundle? = options?.toBundle()

            return try {
                intent.data = uri
                activity.startActivity(intent, bundle)
                true
            } catch (e: ActivityNotFoundException) {
                // The fallback intent carries none of the tab extras or options; false is returned
                // only when neither intent finds an activity.
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            }
        }
    }
}

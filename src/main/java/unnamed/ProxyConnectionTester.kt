/*
 * Runs one of two checks through ProxyViewModel, chosen by mode in invoke. Zero reports a client
 * IP test to telemetry, and any other value loads the IP list into the shared state flow. State
 * updates retry compare-and-set, so a concurrent write to stateFlow is never overwritten. Failure
 * codes sent to telemetry are reduced to a small fixed set of values.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxyConnectionTester(
    private val proxyRepo: ProxyViewModel,
    private val selectedGeoCodes: String,
    private val mode: Byte
) {

    suspend fun testIpList() {
        val stateFlow = proxyRepo.stateFlow

        try {
            // The fetch runs on the IO dispatcher; only UnauthorizedException and IOException are
            // handled below, and other exceptions propagate.
            val list = withContext(Dispatchers.IO) { proxyRepo.fetchIpList(selectedGeoCodes) }
            // Retries until the copy replaces an unchanged state; if another writer got in first,
            // the copy is rebuilt from the new value.
            while (true) {
                val current = stateFlow.value
                val next = current.copy(
                    market = list,
                    marketLang = selectedGeoCodes,
                    marketRefreshing = false,
                    marketError = false
                )
                if (stateFlow.compareAndSet(current, next)) break
            }
        } catch (e: UnauthorizedException) {
            // Auth failures leave the state flow unchanged here and hand off to the view model.
            proxyRepo.onAuthFailure()
        } catch (e: IOException) {
            while (true) {
                val current = stateFlow.value
                val next = current.copy(marketRefreshing = false, marketError = true)
                if (stateFlow.compareAndSet(current, next)) break
            }
        }
    }

    suspend fun testClientIp() {
        // A null result ends the test without sending telemetry.
        val result = proxyRepo.requestProfile(selectedGeoCodes) ?: return
        val success = result.reachable
        val profile = proxyRepo.findProfile(selectedGeoCodes)
        val protocol = if (profile != null) {
            val raw = profile.profile.protocol
            // Protocol is socks5 only on a case-insensitive match; any other value, or no stored
            // profile, reports http.
            if (raw.equals("socks5", ignoreCase = true)) "socks5" else "http"
        } else {
            "http"
        }

        val telemetry = proxyRepo.telemetry
        val failureReason = result.errorCode

        val props: Map<String, String> = if (success) {
            // A reachable result with no error code or no geo counts as ok; only geo_mismatch is
            // reported apart, and other codes also count as ok.
            if (failureReason == null || result.geo == null) {
                mapOf("result" to "ok")
            } else if (failureReason == "geo_mismatch") {
                mapOf("result" to "mismatch", "code" to "geo_mismatch")
            } else {
                mapOf("result" to "ok")
            }
        } else {
            // A null code or any code outside the four known ones becomes other, so a code of tls
            // is sent as other.
            val mapped = if (failureReason != null && listOf("timeout", "auth", "refused", "dns").contains(failureReason)) {
                failureReason
            } else {
                "other"
            }
            mapOf("result" to "fail", "code" to mapped)
        }

        val withProtocol = if (props.isEmpty()) {
            mapOf("protocol" to protocol)
        } else {
            // LinkedHashMap keeps result and code first and adds protocol after them.
            LinkedHashMap(props).apply { put("protocol", protocol) }
        }

        telemetry.track("client_ip_test", withProtocol)
    }

    // Main dispatch
    suspend operator fun invoke() {
        if (mode.toInt() == 0) {
            testClientIp()
        } else {
            testIpList()
        }
    }
}

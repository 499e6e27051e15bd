package unnamed

import java.time.Instant

/** A proxy record as parsed by ProxyJsonParser.parseProxies. */
data class SubscriptionState(
    @JvmField val id: String,
    @JvmField val kind: String,
    @JvmField val area: String,
    @JvmField val protocol: String,
    @JvmField val status: String,
    @JvmField val expiresAt: Instant?,
    @JvmField val ip: String,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val countryCode: String,
    @JvmField val region: String,
    @JvmField val city: String,
    @JvmField val timeZone: String,
    @JvmField val autoRenew: Boolean?,
    @JvmField val purity: PurityInfo?,
    @JvmField val productKind: String?,
    @JvmField val tier: String?,
) {
    /** The row cannot be used: not active, or no proxy endpoint to connect to. */
    fun isUnavailable(): Boolean = status != "active" || host.isBlank() || port !in 1..65535

    /** A trial product, which is never shown as due for renewal. */
    fun isTrial(): Boolean = kind.equals("trial", ignoreCase = true)
}

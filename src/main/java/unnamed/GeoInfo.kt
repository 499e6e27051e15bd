package unnamed

/** Geo data of an exit IP; absent strings are "". countryCode is upper-case. */
data class GeoInfo(
    @JvmField val ip: String,
    @JvmField val countryCode: String,
    @JvmField val countryName: String,
    @JvmField val region: String,
    @JvmField val city: String,
    @JvmField val timeZone: String,
    @JvmField val isp: String,
    @JvmField val organization: String,
    @JvmField val networkType: String,
    @JvmField val aiCheck: AiCheck?,
)

/** Per-service AI reachability through an IP. */
data class AiCheck(
    @JvmField val checkedAt: String?,
    @JvmField val services: List<AiService>,
)

/** One AI service; available is null when unknown. */
data class AiService(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val available: Boolean?,
    @JvmField val reason: String?,
    @JvmField val source: String?,
)

package unnamed

/** The outcome of one check of a proxy (ProbeCoroutine kind 0). */
data class ProbeResult(
    @JvmField val reachable: Boolean,
    @JvmField val ipMatches: Boolean,
    @JvmField val exitIp: String?,
    @JvmField val durationMs: Long,
    @JvmField val geo: GeoInfo?,
    @JvmField val errorCode: String?,
    @JvmField val checkedAt: Long,
)

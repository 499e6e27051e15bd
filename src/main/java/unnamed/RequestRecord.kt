package unnamed

/** One REST call in the request log; status 0 is a network error. */
data class RequestRecord(
    @JvmField val atMillis: Long,
    @JvmField val path: String,
    @JvmField val status: Int,
    @JvmField val outcome: String,
    @JvmField val durationMs: Long,
)

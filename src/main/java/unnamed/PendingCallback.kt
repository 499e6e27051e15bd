package unnamed

/** A console page is open; on return the app compares balance and IP count with these. */
data class PendingCallback(
    @JvmField val kind: String,
    @JvmField val balanceBefore: String?,
    @JvmField val ipCountBefore: Int,
)

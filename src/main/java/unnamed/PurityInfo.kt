package unnamed

/** IP purity score and level (check_ip_purity or the record's purity object). */
data class PurityInfo(
    @JvmField val score: Double?,
    @JvmField val level: String?,
    @JvmField val checkedAt: String?,
)

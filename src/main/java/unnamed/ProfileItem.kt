package unnamed

/**
 * One proxy-IP row of the list: the record, its last probe, whether a probe is running, and the
 * lazily loaded purity details.
 */
data class ProfileItem(
    @JvmField val profile: SubscriptionState,
    @JvmField val info: ProbeResult? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val details: PurityInfo? = null,
)

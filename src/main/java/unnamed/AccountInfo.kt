package unnamed

/** The signed-in account; balance is the PTC amount as text, null when unknown. */
data class AccountInfo(
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val balance: String?,
)

package unnamed

/** The whole main-screen state, held in ProxyViewModel.stateFlow and replaced by copy(). */
data class UiState(
    @JvmField val signedIn: Boolean,
    @JvmField val profiles: List<ProfileItem> = emptyList(),
    @JvmField val ipsLoading: Boolean = false,
    @JvmField val ipsLoaded: Boolean = false,
    @JvmField val ipsError: String? = null,
    @JvmField val account: AccountInfo? = null,
    @JvmField val market: List<CatalogItem>? = null,
    @JvmField val marketLang: String? = null,
    @JvmField val marketRefreshing: Boolean = false,
    @JvmField val marketError: Boolean = false,
    @JvmField val busy: Boolean = false,
    @JvmField val signInStatus: SignInStatus = SignInIdle,
    @JvmField val diagnostic: Diagnostic = DiagIdle,
)

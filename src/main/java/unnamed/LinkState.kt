package unnamed

/** App-Link state of the redirect host (DomainVerificationUserState). */
enum class LinkState { NONE, SELECTED, VERIFIED, UNSUPPORTED }

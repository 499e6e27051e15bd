package unnamed

/** Sign-in progress. */
sealed interface SignInStatus

/** Nothing running; the sign-in button is enabled. */
object SignInIdle : SignInStatus

/** Building the authorize URL. */
object OpeningStatus : SignInStatus

/** The browser is open and the app waits for the redirect. */
object PendingStatus : SignInStatus

/** Exchanging the code for a token. */
object FinishingStatus : SignInStatus

/** Sign-in failed with the given code (denied, expired, no_browser, cancelled, not_back, ...). */
data class FailedStatus(@JvmField val code: String?) : SignInStatus

package unnamed

/** Diagnostics upload state. */
sealed interface Diagnostic

object DiagIdle : Diagnostic

object DiagRunning : Diagnostic

/** Uploaded; ticketId is the diag_id the server returned. */
data class DiagSent(@JvmField val ticketId: String) : Diagnostic

/** The upload failed; rateLimited when the server answered 429. */
data class DiagFailed(@JvmField val rateLimited: Boolean) : Diagnostic

package unnamed

/** Keeps personal data out of the diagnostics report (SuspendBlock variant 0). */
object DiagnosticsRedactor {
    /** Backend paths reported by name; any other path is reported as "other". */
    @JvmField
    val knownApiPaths = Regex("^/v1/(client/[a-z0-9_/-]+|health)$")

    private val ipv4 = Regex("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b")
    private val email = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+")
    private val longNumber = Regex("\\d{6,}")

    /** IPv4 addresses become x.x.x.x, e-mail addresses "@", digit runs of six or more "#"; at most 64 chars. */
    @JvmStatic
    fun redact(text: String): String =
        text.replace(ipv4, "x.x.x.x").replace(email, "@").replace(longNumber, "#").take(64)
}

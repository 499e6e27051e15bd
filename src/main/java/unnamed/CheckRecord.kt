package unnamed

/** One diagnostics check (api_health, sign_in, webview_proxy_override, webview_multi_profile, ip_check). */
data class CheckRecord(
    @JvmField val name: String,
    @JvmField val ok: Boolean,
    @JvmField val ms: Long,
    @JvmField val code: String,
)

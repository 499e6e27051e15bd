package unnamed

/**
 * Every backend host, client header and redirect in one place. The hosts derive from two bases,
 * the API base and the auth/MCP base. The Java system property `p302.backend` (for example
 * `http://127.0.0.1:8080`), when set, replaces every base, so the app talks to a server on this
 * machine.
 */
object Backend {
    private val override: String? = System.getProperty("p302.backend")?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    @JvmField val API_BASE: String = override ?: "https://service.example"
    @JvmField val HEALTH_URL: String = "$API_BASE/v1/health"
    @JvmField val PROBE_URL: String = "$API_BASE/v1/ip"

    /** The OAuth server origin, also the origin of the MCP endpoint. */
    @JvmField val AUTH_BASE: String = override ?: "https://mcp.service.example"
    @JvmField val MCP_URL: String = "$AUTH_BASE/mcp"
    /** RFC 8707 resource; the same in the authorize and token requests. */
    @JvmField val RESOURCE: String = MCP_URL
    @JvmField val REGISTER_URL: String = "$AUTH_BASE/register"
    @JvmField val AUTHORIZE_URL: String = "$AUTH_BASE/authorize"
    @JvmField val TOKEN_URL: String = "$AUTH_BASE/token"

    @JvmField val CONSOLE_BASE: String = override ?: "https://console.service.example"
    const val PATH_TOPUP = "/wallet/topup"
    const val PATH_ORDERS = "/orders"
    const val PATH_TICKETS = "/tickets"
    const val PATH_TICKET_NEW = "/tickets/new"
    const val PATH_RENEW = "/renew/"

    /** Host of the https App Link redirect (must match the manifest). */
    const val APP_LINK_HOST = "relaynet.example"
    const val REDIRECT_HTTPS = "https://$APP_LINK_HOST/app/oauth/callback"
    /** Custom-scheme redirect (must match the manifest). */
    const val REDIRECT_CUSTOM = "com.relaynet.client:/oauth/callback"

    /** Header sent on every backend call: CLIENT_HEADER: CLIENT_HEADER_VALUE. */
    const val CLIENT_HEADER = "x-proxy302-client"
    const val CLIENT_HEADER_VALUE = "service-android/1.0.0"

    const val FIXED_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"
    const val SCOPE = "relaynet"
    const val CLIENT_NAME = "Relaynet Android"

    const val APP_VERSION = "1.0.0"
    const val VERSION_CODE = 6
    const val CHANNEL = "beta"
}

package unnamed

import java.io.IOException

/**
 * A backend call failed with a known code: "http_NNN" for an HTTP status, or a sign-in code
 * (mismatch, cancelled, denied, other, expired, network, server) with status 0.
 */
open class ApiException(
    @JvmField val status: Int,
    @JvmField val code: String,
    message: String,
) : IOException(message) {
    constructor(status: Int, path: String) : this(status, "http_$status", "$path: http_$status")

    constructor(code: String) : this(0, code, code)
}

/** Client registration failed during sign-in (code network, other or server). */
class AuthFailure(code: String) : ApiException(code)

/** The endpoint answered 404; the caller may fall back to MCP. */
class NotLiveException(message: String) : ApiException(404, "http_404", message)

/** The server answered 429. */
class RateLimitException(message: String) : IOException(message)

/** The session ended: no refresh token, a rejected refresh, or a second 401. */
class UnauthorizedException : IOException("unauthorized")

/** The token endpoint answered with an error; error is its "error" field. */
class TokenRequestException(@JvmField val error: String?) : IOException("token request failed: $error")

/** A token endpoint answer. */
data class TokenResponse(
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String?,
    @JvmField val expiresIn: Long,
    @JvmField val tokenType: String,
)

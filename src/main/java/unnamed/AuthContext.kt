package unnamed

import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The OAuth session: the pending authorization, the token endpoint, the cached access token and
 * the stored refresh token.
 */
class AuthContext(
    @JvmField val hostContext: TargetPackage,
    @JvmField val httpClient: OkHttpClient,
    @JvmField val tokens: TokenStore,
    @JvmField val prefs: AppStorage,
) {
    @JvmField val clock: () -> Long = DefaultClock
    @JvmField val lock = Any()

    /** The access token; null forces a refresh on the next getToken. */
    @Volatile @JvmField var cachedToken: String? = null

    /** The "error" field of the last failed token request. */
    @Volatile @JvmField var lastError: String? = null

    /** Clock time (ms) at which cachedToken expires. Guarded by lock. */
    private var expiresAt = 0L

    /** The stored pending authorization (oauth.pending), or null if absent or unreadable. */
    fun pendingAuthorization(): JSONObject? {
        val stored = prefs.sharedPreferences.getString(KEY_PENDING, null) ?: return null
        return runCatching { JSONObject(stored) }.getOrNull()
    }

    /**
     * Drops the pending authorization. When the server rejected its client, the fixed client id is
     * marked rejected, or a registered client id is forgotten so the next sign-in registers anew.
     */
    fun discardPending(pending: JSONObject?, clientRejected: Boolean) {
        prefs.putString(KEY_PENDING, null)
        if (!clientRejected || pending == null) return
        if (pending.optString("client_id") == Backend.FIXED_CLIENT_ID) {
            prefs.putString("oauth.fixed_rejected@" + Backend.AUTH_BASE, "1")
        } else {
            prefs.putString("oauth.client_id@" + Backend.AUTH_BASE, null)
        }
    }

    /** POSTs form to the token endpoint; an error answer sets lastError and throws TokenRequestException. */
    @Throws(IOException::class)
    fun requestToken(form: Map<String, String>): TokenResponse {
        val body = FormBody.Builder()
        for ((name, value) in form) body.add(name, value)
        val request = Request.Builder()
            .url(Backend.TOKEN_URL)
            .header("Accept", "application/json")
            .header(Backend.CLIENT_HEADER, Backend.CLIENT_HEADER_VALUE)
            .post(body.build())
            .build()
        httpClient.newCall(request).execute().use { response ->
            val json = runCatching { JSONObject(response.body?.string().orEmpty()) }.getOrNull()
            val accessToken = json?.optString("access_token").orEmpty()
            if (!response.isSuccessful || json == null || accessToken.isEmpty()) {
                lastError = json?.optString("error")?.takeIf { it.isNotEmpty() }
                throw TokenRequestException(lastError)
            }
            val refreshToken = if (json.isNull("refresh_token")) null else json.optString("refresh_token").takeIf { it.isNotEmpty() }
            return TokenResponse(
                accessToken,
                refreshToken,
                json.optLong("expires_in", 3600L),
                json.optString("token_type", "Bearer"),
            )
        }
    }

    /** Keeps the access token and stores a (rotated) refresh token and the client id. */
    fun saveToken(token: TokenResponse, clientId: String?) {
        synchronized(lock) {
            if (token.refreshToken != null) tokens.save(token.refreshToken)
            if (clientId != null) prefs.putString(KEY_CLIENT_ID, clientId)
            cachedToken = token.accessToken
            expiresAt = clock() + token.expiresIn * 1000L
        }
    }

    /**
     * A live access token: the cached one unless it expires within 60 s, else a refreshed one.
     * No refresh token, or a rejected one (invalid_grant), ends the session.
     */
    @Throws(IOException::class)
    fun getToken(): String {
        synchronized(lock) {
            val cached = cachedToken
            if (cached != null && clock() < expiresAt - 60_000L) return cached
            val refreshToken = tokens.current() ?: throw UnauthorizedException()
            val clientId = prefs.sharedPreferences.getString(KEY_CLIENT_ID, null)
            val form = LinkedHashMap<String, String>()
            form["grant_type"] = "refresh_token"
            form["refresh_token"] = refreshToken
            if (clientId != null) form["client_id"] = clientId
            form["resource"] = Backend.RESOURCE
            val token = try {
                requestToken(form)
            } catch (e: TokenRequestException) {
                if (lastError == "invalid_grant") {
                    clearSession()
                    throw UnauthorizedException()
                }
                throw e
            }
            saveToken(token, clientId)
            return token.accessToken
        }
    }

    /** Forgets the access token, the refresh token and the client id. */
    fun clearSession() {
        synchronized(lock) {
            cachedToken = null
            expiresAt = 0L
            tokens.save(null)
            prefs.putString(KEY_CLIENT_ID, null)
        }
    }

    private companion object {
        const val KEY_PENDING = "oauth.pending"
        const val KEY_CLIENT_ID = "auth.client_id"
    }
}

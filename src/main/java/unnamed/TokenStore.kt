package unnamed

/** The refresh token, encrypted, under the pref auth.refresh_token. */
class TokenStore(private val prefs: AppStorage, private val cipher: SecretCipher) {
    /** The stored refresh token, or null when none is stored or it cannot be decrypted. */
    fun current(): String? {
        val stored = prefs.sharedPreferences.getString(KEY, null) ?: return null
        return runCatching { cipher.decrypt(stored) }.getOrNull()
    }

    /** Stores token encrypted; null removes it. */
    fun save(token: String?) {
        prefs.putString(KEY, token?.let { cipher.encrypt(it) })
    }

    private companion object {
        const val KEY = "auth.refresh_token"
    }
}

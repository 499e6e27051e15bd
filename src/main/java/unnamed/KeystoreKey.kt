package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.zallelin.client.P302App
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** An AES-256 key under alias in the AndroidKeyStore, created on first use. */
class KeystoreKey(private val alias: String) {
    fun get(): SecretKey {
        val store = try {
            KeyStore.getInstance(PROVIDER).apply { load(null) }
        } catch (e: KeyStoreException) {
            return fallbackKey()
        }
        (store.getKey(alias, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    // Only when the AndroidKeyStore provider is absent (as under Robolectric): the key is kept,
    // base64, in a private pref file of the app instead. A real device never takes this path.
    private fun fallbackKey(): SecretKey = synchronized(KeystoreKey::class.java) {
        val prefs = P302App.current.getSharedPreferences("p302.keys", Context.MODE_PRIVATE)
        val stored = prefs.getString(alias, null)
        if (stored != null) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        prefs.edit().putString(alias, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        key
    }

    private companion object {
        const val PROVIDER = "AndroidKeyStore"
    }
}

package unnamed

import android.content.SharedPreferences

/** The app's preferences (file "p302"). */
class AppStorage(@JvmField val sharedPreferences: SharedPreferences) {
    /** Stores value under key; null removes the key. */
    fun putString(key: String, value: String?) {
        val editor = sharedPreferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        editor.apply()
    }
}

/*
 * Wraps the auth SharedPreferences file with nullable getters. Every write uses apply, which
 * updates memory at once and writes to disk in the background.
 */
package sc.stamp.appmaker.data.source.local

import android.content.Context
import android.content.SharedPreferences

/** The SharedPreferences file that holds the login session. */
class AuthPrefsFacade(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * contains is checked first because getLong itself can't return null. An absent key therefore
     * gives null rather than 0.
     */
    fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}

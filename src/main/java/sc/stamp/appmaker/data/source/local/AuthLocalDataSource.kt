/*
 * Stores the session through AuthPrefsFacade under three keys: the token, the user as Gson JSON,
 * and the shop session expiry as epoch milliseconds.
 */
package sc.stamp.appmaker.data.source.local

import java.util.Date
import json.GsonProvider
import sc.stamp.appmaker.data.User

/** The stored login session: the API access token, the member it belongs to and the Stores EC session expiry. */
class AuthLocalDataSource(private val prefs: AuthPrefsFacade) {

    /**
     * An empty stored token counts as none, so isLoggedIn is false for it.
     */
    val accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN)?.takeIf { it.isNotEmpty() }

    val isLoggedIn: Boolean
        get() = accessToken != null

    fun saveAccessToken(token: String) {
        prefs.putString(KEY_ACCESS_TOKEN, token)
    }

    /**
     * Setting null writes a null string, which removes the key, so the getter then returns null.
     */
    var user: User?
        get() = prefs.getString(KEY_USER)?.let { GsonProvider.getInstance().getGson().fromJson(it, User::class.java) }
        set(value) = prefs.putString(KEY_USER, value?.let { GsonProvider.getInstance().getGson().toJson(it) })

    var storesEcLoginSessionExpirationAt: Date?
        get() = prefs.getLong(KEY_STORES_EC_EXPIRATION)?.let { Date(it) }
        set(value) {
            // A null value is cleared through putString with null, which removes the key, so
            // getLong reports it as absent. A Date is stored as its millisecond time.
            if (value == null) prefs.putString(KEY_STORES_EC_EXPIRATION, null) else prefs.putLong(KEY_STORES_EC_EXPIRATION, value.time)
        }

    fun clear() {
        // Wipes every key in the auth file, not just the three named here.
        prefs.clear()
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_USER = "user"
        const val KEY_STORES_EC_EXPIRATION = "stores_ec_login_session_expiration_at"
    }
}

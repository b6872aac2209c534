/*
 * Exposes the login state and the stored shop session expiry of AuthLocalDataSource, adding no
 * logic of its own.
 */
package sc.stamp.appmaker.data.source

import java.util.Date
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource

interface AuthRepository {
    val isLoggedIn: Boolean

    fun getStoresEcLoginSessionExpirationAt(): Date?

    fun setStoresEcLoginSessionExpirationAt(expiresAt: Date)
}

class AuthRepositoryImpl(private val local: AuthLocalDataSource) : AuthRepository {
    /**
     * True whenever a non-empty access token is stored, whatever the expiry below says.
     */
    override val isLoggedIn: Boolean get() = local.isLoggedIn

    override fun getStoresEcLoginSessionExpirationAt(): Date? = local.storesEcLoginSessionExpirationAt

    override fun setStoresEcLoginSessionExpirationAt(expiresAt: Date) {
        local.storesEcLoginSessionExpirationAt = expiresAt
    }
}

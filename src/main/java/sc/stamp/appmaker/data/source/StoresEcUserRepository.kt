/*
 * Creates or signs in a shop member through the remote source. On success it stores when the
 * returned shop session ends, which AuthRepository can then report. Both calls share
 * keepExpiration and return the whole document, so the caller can still use the session id itself,
 * for instance with StoresEcShopSid.saveToCookie.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.remote.StoresEcUserDocument
import sc.stamp.appmaker.data.source.remote.StoresEcUserRemoteDataSource

interface StoresEcUserRepository {
    /** Creates a Stores EC member; the shop session to keep comes back in `meta`. */
    suspend fun create(parameters: CreateUserParameters.Data.Full, email: String): Result<StoresEcUserDocument>

    /** Signs in to Stores EC; the shop session to keep comes back in `meta`. */
    suspend fun login(email: String, password: String): Result<StoresEcUserDocument>
}

class StoresEcUserRepositoryImpl(
    private val remote: StoresEcUserRemoteDataSource,
    private val local: AuthLocalDataSource,
) : StoresEcUserRepository {
    override suspend fun create(parameters: CreateUserParameters.Data.Full, email: String): Result<StoresEcUserDocument> =
        remote.create(parameters, email).onSuccess { keepExpiration(it) }

    override suspend fun login(email: String, password: String): Result<StoresEcUserDocument> =
        remote.login(email, password).onSuccess { keepExpiration(it) }

    private fun keepExpiration(document: StoresEcUserDocument) {
        // meta is never null, because StoresEcUserDocument substitutes an empty Meta. When no
        // session id came back, the stored expiry is left as it was.
        document.meta.storesEcShopSid?.let { local.storesEcLoginSessionExpirationAt = it.expiresAt }
    }
}

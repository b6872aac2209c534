/*
 * Registers the app account of a Social+ sign-in and keeps its access token, returning the new
 * user's attributes.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.remote.SocialPlusRemoteDataSource

interface SocialPlusRepository {
    /**
     * Creates the app account of a Social+ sign-in, identified by its [nonce], and keeps the new
     * session.
     */
    suspend fun register(nonce: String?, email: String?, password: String?): Result<User>
}

class SocialPlusRepositoryImpl(
    private val local: AuthLocalDataSource,
    private val remote: SocialPlusRemoteDataSource,
) : SocialPlusRepository {
    override suspend fun register(nonce: String?, email: String?, password: String?): Result<User> {
        // A null nonce fails at once, without any network call. A null email or password is sent
        // to the remote source as it is.
        if (nonce == null) return Result.failure(IllegalArgumentException("The Social+ sign-in gave no identifier"))
        return remote.register(nonce, email, password).map { document ->
            local.saveAccessToken(document.meta?.accessToken ?: throw IllegalStateException("The response carries no access token"))
            document.data.attributes
        }
    }
}

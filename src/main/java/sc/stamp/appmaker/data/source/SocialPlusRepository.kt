package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.base.Data
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.remote.SocialPlusRemoteDataSource

interface SocialPlusRepository {
    /** Signs in with the token Social+ handed out and keeps the session. */
    suspend fun login(socialPlusToken: String): Result<Data<User>>
}

class SocialPlusRepositoryImpl(
    private val local: AuthLocalDataSource,
    private val remote: SocialPlusRemoteDataSource,
) : SocialPlusRepository {
    override suspend fun login(socialPlusToken: String): Result<Data<User>> =
        remote.login(socialPlusToken).map { document ->
            local.saveAccessToken(document.meta?.accessToken ?: throw IllegalStateException("The response carries no access token"))
            document.data
        }
}

/*
 * Registers a user from a nonce, with an optional email and password. The data source wraps these
 * in a Registration inside ApiRequest and returns the session document in a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface SocialPlusApiService {
    @POST("v1/social_plus/users")
    suspend fun register(@Body body: ApiRequest<Registration>): SessionDocument

    class Registration(val nonce: String, val email: String?, val password: String?)
}

class SocialPlusRemoteDataSource(private val service: SocialPlusApiService) {
    suspend fun register(nonce: String, email: String?, password: String?): Result<SessionDocument> =
        apiCall { service.register(ApiRequest(SocialPlusApiService.Registration(nonce, email, password))) }
}

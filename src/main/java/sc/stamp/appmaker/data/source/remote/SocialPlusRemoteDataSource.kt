package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface SocialPlusApiService {
    @POST("v1/social_plus/sessions")
    suspend fun login(@Body body: ApiRequest<Token>): SessionDocument

    class Token(val token: String)
}

class SocialPlusRemoteDataSource(private val service: SocialPlusApiService) {
    suspend fun login(socialPlusToken: String): Result<SessionDocument> =
        apiCall { service.login(ApiRequest(SocialPlusApiService.Token(socialPlusToken))) }
}

/*
 * Fetches one screen by id with an access token that the caller passes. The data source turns the
 * raw token into the Authorization header value through bearer before the GET. It returns the
 * outcome as a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import sc.stamp.appmaker.data.Screen
import sc.stamp.appmaker.data.base.DataResponse

interface ScreenApiService {
    @GET("v1/screens/{screen_id}")
    suspend fun getScreen(
        @Header("Authorization") authorization: String,
        @Path("screen_id") screenId: String,
    ): DataResponse<Screen>
}

class ScreenRemoteDataSource(private val service: ScreenApiService) {
    suspend fun getScreen(token: String, screenId: String): Result<DataResponse<Screen>> =
        apiCall { service.getScreen(bearer(token), screenId) }
}

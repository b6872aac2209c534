/*
 * Fetches an app's home layout. HomeApiService declares the GET with the app id as a path segment,
 * and HomeRemoteDataSource runs it through apiCall so callers get a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.OriginalHomeMeta
import sc.stamp.appmaker.data.base.DataResponse

interface HomeApiService {
    @GET("v1/apps/{app_id}/home")
    suspend fun getHome(@Path("app_id") appId: String): DataResponse<OriginalHomeMeta>
}

class HomeRemoteDataSource(private val service: HomeApiService) {
    suspend fun getHome(appId: String): Result<DataResponse<OriginalHomeMeta>> = apiCall { service.getHome(appId) }
}

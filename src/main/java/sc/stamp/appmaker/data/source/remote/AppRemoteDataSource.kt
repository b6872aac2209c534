package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.UniversalNavigationItem

interface AppApiService {
    @GET("v1/apps/{app_id}/navigation_items")
    suspend fun getNavigationItems(@Path("app_id") appId: String): ListDocument<UniversalNavigationItem>
}

class AppRemoteDataSource(private val service: AppApiService) {
    suspend fun getNavigationItems(appId: String): Result<ListDocument<UniversalNavigationItem>> =
        apiCall { service.getNavigationItems(appId) }
}

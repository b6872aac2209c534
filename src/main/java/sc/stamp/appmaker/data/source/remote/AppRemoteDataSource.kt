/*
 * Declares the Retrofit endpoints for an app's items and navigation items and wraps each call in
 * apiCall, so callers get a Result instead of exceptions. Both return the paged response as it is,
 * and neither sends a page parameter.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.AppItem
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.data.base.PagedResponse

interface AppApiService {
    @GET("v1/apps/{app_id}/items")
    suspend fun getAppItems(@Path("app_id") appId: String): PagedResponse<AppItem>

    @GET("v1/apps/{app_id}/navigation_items")
    suspend fun getNavigationItems(@Path("app_id") appId: String): PagedResponse<UniversalNavigationItem>
}

class AppRemoteDataSource(private val service: AppApiService) {
    suspend fun getAppItems(appId: String): Result<PagedResponse<AppItem>> = apiCall { service.getAppItems(appId) }

    suspend fun getNavigationItems(appId: String): Result<PagedResponse<UniversalNavigationItem>> =
        apiCall { service.getNavigationItems(appId) }
}

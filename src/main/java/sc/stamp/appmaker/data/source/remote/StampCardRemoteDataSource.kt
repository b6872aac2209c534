/*
 * Lists an app's stamp cards as a paged response of PointCard items. No page number is sent, and
 * the data source returns the response inside a Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.PagedResponse

interface StampCardApiService {
    @GET("v1/apps/{app_id}/stamp_cards")
    suspend fun getStampCards(@Path("app_id") appId: String): PagedResponse<PointCard>
}

class StampCardRemoteDataSource(private val service: StampCardApiService) {
    suspend fun getStampCards(appId: String): Result<PagedResponse<PointCard>> = apiCall { service.getStampCards(appId) }
}

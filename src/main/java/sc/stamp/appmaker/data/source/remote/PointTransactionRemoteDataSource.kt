/*
 * Lists the point transactions of one mini app a page at a time. The mini app id fills the path
 * segment and the page goes in the query string. The data source returns the paged response inside
 * a Result from apiCall.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sc.stamp.appmaker.data.PointTransaction
import sc.stamp.appmaker.data.base.PagedResponse

interface PointTransactionApiService {
    @GET("v1/mini_apps/{mini_app_id}/point_transactions")
    suspend fun getPointTransactions(
        @Path("mini_app_id") miniAppId: String,
        @Query("page") page: Int,
    ): PagedResponse<PointTransaction>
}

class PointTransactionRemoteDataSource(private val service: PointTransactionApiService) {
    suspend fun getPointTransactions(miniAppId: String, page: Int): Result<PagedResponse<PointTransaction>> =
        apiCall { service.getPointTransactions(miniAppId, page) }
}

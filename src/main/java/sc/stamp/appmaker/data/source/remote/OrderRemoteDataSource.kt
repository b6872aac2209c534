/*
 * Lists the current user's orders, filtered by a status string, one page per call. The data source
 * returns the paged response inside a Result from apiCall.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query
import sc.stamp.appmaker.data.Order
import sc.stamp.appmaker.data.base.PagedResponse

interface OrderApiService {
    @GET("v1/users/me/orders")
    suspend fun getOrders(@Query("status") status: String, @Query("page") page: Int): PagedResponse<Order>
}

class OrderRemoteDataSource(private val service: OrderApiService) {
    suspend fun getOrders(status: String, page: Int): Result<PagedResponse<Order>> = apiCall { service.getOrders(status, page) }
}

/*
 * Fetches pages of the member's orders by status. The status string and page number go to the
 * remote source unchanged, so the API handles an unknown status.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.Order
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.source.remote.OrderRemoteDataSource

interface OrderRepository {
    /** One page (1-based) of the member's orders of [status] ("all", "current" or "completed"). */
    suspend fun getOrders(status: String, page: Int): Result<PagedResponse<Order>>
}

class OrderRepositoryImpl(private val remote: OrderRemoteDataSource) : OrderRepository {
    override suspend fun getOrders(status: String, page: Int): Result<PagedResponse<Order>> = remote.getOrders(status, page)
}

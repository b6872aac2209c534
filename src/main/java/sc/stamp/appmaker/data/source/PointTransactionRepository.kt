/*
 * Fetches pages of the member's point history for one mini app. It hands back the paged response
 * just as the remote source returns it, paging info included, with failures already wrapped in a
 * Result.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.PointTransaction
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.source.remote.PointTransactionRemoteDataSource

interface PointTransactionRepository {
    /** One page (1-based) of the member's point history in the mini app [miniAppId]. */
    suspend fun getPointTransactions(miniAppId: String, page: Int): Result<PagedResponse<PointTransaction>>
}

class PointTransactionRepositoryImpl(private val remote: PointTransactionRemoteDataSource) : PointTransactionRepository {
    override suspend fun getPointTransactions(miniAppId: String, page: Int): Result<PagedResponse<PointTransaction>> =
        remote.getPointTransactions(miniAppId, page)
}

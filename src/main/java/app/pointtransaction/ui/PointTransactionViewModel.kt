/*
 * Supplies the paged stream of point transactions for the current mini app. A Pager builds a
 * PointTransactionPagingSource, whose load turns page numbers into repository calls and maps each
 * Result to a Paging page or error. The flow is cached in viewModelScope, so the UI can collect it
 * again without reloading pages.
 */
package app.pointtransaction.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import app.di.AppConfig

import kotlinx.coroutines.flow.Flow

import sc.stamp.appmaker.data.PointTransaction
import sc.stamp.appmaker.data.source.PointTransactionRepository

class PointTransactionViewModel(
    val repository: PointTransactionRepository,
) : ViewModel() {

    /**
     * The id is read once at construction and passed to every paging source this Pager creates.
     */
    val miniAppId: String = AppConfig.configStore.current().miniApp.id

    /**
     * With pageSize 20 and prefetchDistance 5, the next page is requested when the user comes
     * within 5 items of the loaded end. The factory lambda runs again on each refresh, which gives
     * a fresh source.
     */
    val transactions: Flow<PagingData<PointTransaction>> =
        Pager(config = PagingConfig(pageSize = 20, prefetchDistance = 5)) {
            PointTransactionPagingSource(repository, miniAppId)
        }.flow.cachedIn(viewModelScope)

    class PointTransactionPagingSource(
        val repository: PointTransactionRepository,
        val miniAppId: String,
    ) : PagingSource<Int, PointTransaction>() {

        // A refresh always restarts from the first page
        override fun getRefreshKey(state: PagingState<Int, PointTransaction>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointTransaction> {
            // The first load has no key, so it starts at page 1. For example, page 1 with hasNext
            // true gives nextKey 2, and a page with hasNext false gives null, which stops further
            // appends.
            val page = params.key ?: 1
            // prevKey is always null, so loading only moves forward. A failed Result becomes
            // LoadResult.Error, which the UI reads from loadState.
            val result = repository.getPointTransactions(
                miniAppId,
                page
            ).fold(
                onSuccess = { response ->
                    val nextKey = if (response.hasNext) page + 1 else null
                    LoadResult.Page(
                        data = response.data.map { it.attributes },
                        prevKey = null,
                        nextKey = nextKey
                    )
                },
                onFailure = { error ->
                    LoadResult.Error(error)
                }
            )
            return result
        }
    }
}

/*
 * Pages the user's orders: a Pager builds a fresh OrderPagingSource on every refresh, and each
 * source asks the repository for one numbered page at a time with the saved status filter.
 */
package sc.stamp.appmaker.template.ui.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import sc.stamp.appmaker.data.Order
import sc.stamp.appmaker.data.source.OrderRepository

class OrderListViewModel(
    private val repository: OrderRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Falls back to "all" when the saved state has no "status" entry.
     */
    private val status: String = savedStateHandle["status"] ?: "all"

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a screen that collects again, e.g. after
     * rotation, gets them without reloading.
     */
    val pagingData: Flow<PagingData<Order>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { OrderPagingSource(repository, status) },
    ).flow.cachedIn(viewModelScope)

    class OrderPagingSource(
        private val repository: OrderRepository,
        private val status: String,
    ) : PagingSource<Int, Order>() {
        // Always 1, so a refresh reloads from the first page rather than around the visible item.
        override fun getRefreshKey(state: PagingState<Int, Order>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
            // A null key means the initial load; e.g. page 3 with more to come yields nextKey 4,
            // and prevKey stays null, so pages are only ever appended.
            val page = params.key ?: 1
            // A failed call becomes LoadResult.Error, which Paging reports as the error load state
            // instead of throwing.
            return repository.getOrders(status, page).fold(
                onSuccess = { response ->
                    LoadResult.Page(
                        data = response.data.map { it.attributes },
                        prevKey = null,
                        nextKey = if (response.hasNext) page + 1 else null,
                    )
                },
                onFailure = { e -> LoadResult.Error(e) },
            )
        }
    }
}

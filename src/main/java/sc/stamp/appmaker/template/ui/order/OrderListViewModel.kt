package sc.stamp.appmaker.template.ui.order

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
) : ViewModel() {

    val pagingData: Flow<PagingData<Order>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { OrderPagingSource(repository) },
    ).flow.cachedIn(viewModelScope)

    class OrderPagingSource(
        private val repository: OrderRepository,
    ) : PagingSource<Int, Order>() {
        override fun getRefreshKey(state: PagingState<Int, Order>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
            val page = params.key ?: 1
            return repository.getOrders(page).fold(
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

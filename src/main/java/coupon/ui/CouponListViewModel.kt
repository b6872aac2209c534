/*
 * Supplies the available coupons as a paged flow and sends use-coupon requests. The pager asks
 * CouponPagingSource for pages of 20, starting at page 1 and moving forward while the repository
 * reports hasNext. cachedIn keeps the loaded pages for the ViewModel's lifetime, so collectors
 * share them. useCoupon runs in viewModelScope and stores the outcome in useError.
 */
package coupon.ui

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.source.UserCouponRepository
import sc.stamp.appmaker.data.type.UserCouponStatus

class CouponListViewModel(
    private val repository: UserCouponRepository
) : ViewModel() {

    val pagedCoupons = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { CouponPagingSource(repository) }
    ).flow.cachedIn(viewModelScope)

    /** The last failure of useCoupon, or null. */
    val useError = MutableStateFlow<Throwable?>(null)

    /**
     * Uses the coupon with the code the user typed; onUsed runs only when the server accepts it.
     */
    fun useCoupon(coupon: UserCoupon, code: String, onUsed: () -> Unit) {
        viewModelScope.launch {
            repository.useUserCoupon(coupon.id, code)
                .onSuccess {
                    // The old error is cleared before onUsed runs, so a success after a failure
                    // leaves useError null.
                    useError.value = null
                    onUsed()
                }
                .onFailure { useError.value = it }
        }
    }

    class CouponPagingSource(
        private val repository: UserCouponRepository
    ) : PagingSource<Int, UserCoupon>() {

        override fun getRefreshKey(state: PagingState<Int, UserCoupon>): Int? {
            // Every refresh starts again from page 1, whatever the scroll position.
            return 1
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserCoupon> {
            // A null key means the first load, which uses page 1. Loading page 3 with hasNext
            // gives nextKey 4, and prevKey stays null, so nothing is loaded backward.
            val page = params.key ?: 1
            return repository.getUserCoupons(
                status = UserCouponStatus.AVAILABLE,
                page = page
            ).fold(
                onSuccess = { response ->
                    LoadResult.Page(
                        data = response.data.map { it.attributes },
                        prevKey = null,
                        nextKey = if (response.hasNext) page + 1 else null
                    )
                },
                onFailure = { e -> LoadResult.Error(e) }
            )
        }
    }
}

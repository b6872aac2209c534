/*
 * Turns the repository's page-numbered list of used coupons into a paging flow. The Pager makes a
 * fresh UsedCouponPagingSource for each load generation. That source asks for one page at a time
 * and works out the next key from hasNext.
 */
package couponhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.source.UserCouponRepository
import sc.stamp.appmaker.data.type.UserCouponStatus

/**
 * Pages through the coupons the user has already used.
 */
class CouponHistoryViewModel(
    private val repository: UserCouponRepository,
) : ViewModel() {

    /**
     * Pages hold twenty items. cachedIn keeps the loaded pages in viewModelScope, so a new
     * collector shares them instead of loading again.
     */
    val coupons: Flow<PagingData<UserCoupon>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { UsedCouponPagingSource(repository) },
    ).flow.cachedIn(viewModelScope)

    class UsedCouponPagingSource(
        private val repository: UserCouponRepository,
    ) : PagingSource<Int, UserCoupon>() {
        // A refresh always starts again at page 1, whatever was on screen.
        override fun getRefreshKey(state: PagingState<Int, UserCoupon>): Int = 1

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserCoupon> {
            // The first load has no key and starts at page 1. Paging only moves forward, so
            // prevKey is always null. For example, page 3 with hasNext gives nextKey 4; without
            // hasNext it gives null and paging stops.
            val page = params.key ?: 1
            return repository.getUserCoupons(
                status = UserCouponStatus.USED,
                page = page,
            ).fold(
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

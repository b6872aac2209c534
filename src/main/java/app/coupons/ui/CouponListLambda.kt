/*
 * Builds the lazy coupon list's contents: one row per paged coupon, with CouponItemLambda drawing
 * each row, then one footer item picked from the append load state. The rows are added first, so
 * the footer comes after the last coupon.
 */
package app.coupons.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.ui.seenAs
import sc.stamp.appmaker.data.UserCoupon

// Fills the coupon list: one row per paged coupon, then a footer item chosen by the load state.
class CouponListLambda(
    private val coupons: LazyPagingItems<UserCoupon>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // itemCount is read each time this runs, so the number of rows follows the loaded
        // snapshot; itemKey and itemContentType are given no key or type function.
        lazyColumn.items(
            coupons.itemCount,
            coupons.itemKey(null),
            coupons.itemContentType(null),
            composableLambdaInstance(-15176969, true, CouponItemLambda(coupons)).seenAs<@Composable LazyItemScope.(Int) -> Unit>(),
        )
        // Only the append state is checked, so refresh or prepend errors add no footer here.
        // Loading shows the loading footer, NotLoading shows the end footer, and Error shows a
        // load-error item bound to the same coupons.
        when (coupons.loadState.append) {
            LoadState.Loading ->
                lazyColumn.item(key = null, contentType = null, content = CouponListSingletons.loadingFooter)
            is LoadState.NotLoading ->
                lazyColumn.item(key = null, contentType = null, content = CouponListSingletons.endFooter)
            is LoadState.Error ->
                lazyColumn.item(
                    key = null,
                    contentType = null,
                    content = composableLambdaInstance(1341840352, true, WebErrorAndItemLambda(0, coupons)).seenAs<@Composable LazyItemScope.() -> Unit>(),
                )
        }
    }
}

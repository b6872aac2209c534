/*
 * Passes the history screen's paged coupons, refresh callback, composer and changed flags straight
 * on to CouponHistoryRenderer, which does the drawing.
 */
package couponhistory

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.coupons.ui.CouponHistoryRenderer
import sc.stamp.appmaker.data.UserCoupon

/**
 * The coupon history list of the history screen; a null modifier stands for the plain Modifier.
 */
object CouponHistoryListView {

    fun Content(
        items: LazyPagingItems<UserCoupon>,
        onRefresh: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        CouponHistoryRenderer.renderHistory(items, onRefresh, modifier ?: Modifier, composer, changed)
    }
}

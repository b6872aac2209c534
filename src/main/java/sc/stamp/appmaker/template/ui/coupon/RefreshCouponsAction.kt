/*
 * Keeps the list it was built with, so every invocation reloads that same LazyPagingItems.
 */
package sc.stamp.appmaker.template.ui.coupon

import androidx.paging.compose.LazyPagingItems

/**
 * Pull-to-refresh action of the coupon list: reloads the paged coupons from the first page.
 */
class RefreshCouponsAction(
    private val items: LazyPagingItems<*>,
) : () -> Unit {
    override fun invoke() {
        items.refresh()
    }
}

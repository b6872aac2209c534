package app.coupons.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import coupon.ui.LazyItemContent

// Footer items of the coupon list that capture nothing, shared by every list.
object CouponListSingletons {
    /** Footer while the next page loads: a loading indicator. */
    val loadingFooter: @Composable LazyItemScope.() -> Unit = { LazyItemContent() }

    /** Footer once loading has stopped. */
    @Suppress("UNCHECKED_CAST")
    val endFooter: @Composable LazyItemScope.() -> Unit = PlaceholderItemLambda as @Composable LazyItemScope.() -> Unit
}

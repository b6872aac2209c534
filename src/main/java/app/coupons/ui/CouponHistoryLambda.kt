/*
 * Wraps one call to renderer.renderHistory as a composable function value, holding the paged
 * coupons, back callback, modifier and flags so the same call can be made again later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import sc.stamp.appmaker.data.UserCoupon

// Recomposes the coupon history list with the captured arguments.
class CouponHistoryLambda(
    private val renderer: CouponHistoryRenderer,
    private val couponState: LazyPagingItems<UserCoupon>,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; the captured flags get bit 1 set and go through
     * updateChangedFlags, so each call sends the value derived from the captured flags alone.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderer.renderHistory(
            couponState = couponState,
            onBack = onBack,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}

package app.coupons.ui

import J.i_2
import J.m1_2
import androidx.compose.ui.e_2
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.ui.coupon_history.RefreshCouponsCallback

// Recomposes the coupon history list with the captured arguments.
class CouponHistoryLambda(
    private val renderer: CouponHistoryRenderer,
    private val couponState: Q1.b_2<UserCoupon>,
    private val onBack: RefreshCouponsCallback,
    private val modifier: e_2,
    private val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    /**
     * Bit 1 is always set in the captured flags, and the changed argument passed in is ignored.
     */
    override fun invoke(composer: i_2, changed: Int) {
        renderer.renderHistory(
            couponState = couponState,
            onBack = onBack,
            modifier = modifier,
            composer = composer,
            changed = m1_2.b(changedFlags or 1),
        )
    }
}

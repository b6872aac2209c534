package coupon.ui

import sc.stamp.appmaker.data.UserCoupon

/**
 * kind 0 passes the coupon; any other kind passes its id first, then the coupon.
 */
class CouponDataRunner(
    private val kind: Int,
    private val callback: Any,
    private val getter: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (callback as (UserCoupon) -> Unit).invoke(getter as UserCoupon)
            else -> {
                val userCoupon = getter as UserCoupon
                val couponId = userCoupon.id
                (callback as (String, UserCoupon) -> Unit).invoke(couponId, userCoupon)
            }
        }
    }
}

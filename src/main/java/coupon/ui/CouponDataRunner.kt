/*
 * Holds a callback for a coupon until it is invoked, then casts the Serializable callback to the
 * function type that kind selects.
 */
package coupon.ui

import java.io.Serializable
import sc.stamp.appmaker.data.UserCoupon

/**
 * kind 0 passes the coupon; kind 1 passes its id first, then the coupon.
 */
class CouponDataRunner(
    private val kind: Int,
    private val callback: Serializable,
    private val getter: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A kind other than 0 or 1 matches no branch, so invoking does nothing.
        when (kind) {
            0 -> (callback as (UserCoupon) -> Unit).invoke(getter as UserCoupon)
            1 -> {
                val userCoupon = getter as UserCoupon
                // The id is taken from the same coupon, so both arguments always refer to one
                // coupon.
                val couponId = userCoupon.id
                (callback as (String, UserCoupon) -> Unit).invoke(couponId, userCoupon)
            }
        }
    }
}

/*
 * Turns a stored function and parameter into a no-argument callback: kind 0 passes the coupon and
 * a null code, kind 1 passes the coupon alone, and any other kind passes the shop's url.
 */
package coupon.ui

import sc.stamp.appmaker.data.Shop
import sc.stamp.appmaker.data.UserCoupon

class CouponActionRunner(
    private val block: Any,
    private val kind: Int,
    private val param: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (block as (UserCoupon, String?) -> Unit).invoke(param as UserCoupon, null)
            1 -> (block as (UserCoupon) -> Unit).invoke(param as UserCoupon)
            else -> {
                val url = (param as Shop).url
                (block as (String?) -> Unit).invoke(url)
            }
        }
    }
}

/*
 * Key function for coupon lazy-list rows, shared as one instance.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.UserCoupon

/** A coupon's lazy-list key: its id, so state follows the coupon rather than its position. */
class CouponKeyLambda : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * A null or non-UserCoupon item throws here; ids must be unique, since lazy lists reject
     * repeated keys.
     */
    override fun invoke(coupon: Any?): Any = (coupon as UserCoupon).id

    companion object {
        @JvmField
        val instance = CouponKeyLambda()
    }
}

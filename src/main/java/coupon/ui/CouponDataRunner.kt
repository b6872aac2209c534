package coupon.ui

import m0.W_2
import sc.stamp.appmaker.data.UserCoupon
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * kind 0 passes the coupon; kind 1 passes its id first, then the coupon; other kinds store a
 * computed value into the ObjectRef instead of calling anything.
 */
class CouponDataRunner(
    private val kind: Int,
    private val callback: Serializable,
    private val getter: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (callback as (UserCoupon) -> Unit).invoke(getter as UserCoupon)
            1 -> {
                val userCoupon = getter as UserCoupon
                val couponId = userCoupon.id
                (callback as (String, UserCoupon) -> Unit).invoke(couponId, userCoupon)
            }
            else -> {
                val value = o0.g_2.a(getter as t.C_2, W_2.a_5)
                (callback as Ref.ObjectRef<Any?>).element = value
            }
        }
    }
}

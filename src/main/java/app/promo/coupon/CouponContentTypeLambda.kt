/*
 * Content-type function for coupon lazy-list rows, shared as one instance.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

/** Content type of a coupon row: every coupon row has the same, default (null) type. */
class CouponContentTypeLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * One shared type lets any coupon row reuse another row's composition.
     */
    override fun invoke(coupon: Any?): Any? = null

    companion object {
        @JvmField
        val instance = CouponContentTypeLambda()
    }
}

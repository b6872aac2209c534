/*
 * Wraps a CouponListFragment as a function of one coupon. Invoking it casts the bound receiver to
 * that fragment and calls openCoupon, so any other receiver fails with a ClassCastException.
 */
package sc.stamp.appmaker.template.ui.coupon

import reference.FunctionReferenceBase
import sc.stamp.appmaker.data.UserCoupon

/**
 * Bound reference to openCoupon on a CouponListFragment.
 */
class OpenCouponReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, boundReceiver, owner, methodName, signature, flags),
    (UserCoupon) -> Unit {
    override fun invoke(coupon: UserCoupon) {
        (receiver as CouponListFragment).openCoupon(coupon)
    }
}

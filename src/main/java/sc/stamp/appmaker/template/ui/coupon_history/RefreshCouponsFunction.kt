package sc.stamp.appmaker.template.ui.coupon_history

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to refresh on a Q1.b_2, used as the pull-to-refresh action.
 */
class RefreshCouponsFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, methodName, signature, flags),
    () -> Unit {
    /**
     * A receiver that is not a Q1.b_2 makes this cast throw.
     */
    override fun invoke() {
        (receiver as Q1.b_2<*>).f()
    }
}

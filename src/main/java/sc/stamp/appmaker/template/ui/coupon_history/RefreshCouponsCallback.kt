package sc.stamp.appmaker.template.ui.coupon_history

import androidx.paging.compose.LazyPagingItems
import reference.FunctionReferenceBase

/**
 * Bound reference to refresh on a LazyPagingItems. Invoking it calls refresh() on that receiver.
 */
class RefreshCouponsCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, boundReceiver, owner, methodName, signature, flags),
    () -> Unit {
    /**
     * A receiver that is not a LazyPagingItems makes this cast throw.
     */
    override fun invoke() {
        (receiver as LazyPagingItems<*>).refresh()
    }
}

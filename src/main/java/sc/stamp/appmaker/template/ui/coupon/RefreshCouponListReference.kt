/*
 * Wraps a paging list as a no-argument function. Invoking it casts the bound receiver to
 * LazyPagingItems and calls refresh, which reloads the list from its paging source.
 */
package sc.stamp.appmaker.template.ui.coupon

import androidx.paging.compose.LazyPagingItems
import reference.FunctionReferenceBase

/**
 * Bound reference to refresh on the coupon list's LazyPagingItems.
 */
class RefreshCouponListReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, boundReceiver, owner, methodName, signature, flags),
    () -> Unit {
    override fun invoke() {
        (receiver as LazyPagingItems<*>).refresh()
    }
}

/*
 * A zero-argument Lambda subclass whose invoke just runs action.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

/** Click handler that runs [action]; [kind] is the call site's tag and takes no part in the call. */
class ClickLambda(
    val action: Function0<Unit>,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

/*
 * A zero-argument callback that passes its captured item to onClick; invoke never reads kind.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

/** Click handler that hands [item] to [onClick]; [kind] is the call site's tag. */
class ItemClickLambda<T>(
    val onClick: Function1<T, Unit>,
    val kind: Int,
    val item: T
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onClick.invoke(item)
    }
}

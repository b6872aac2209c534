/*
 * No-argument wrapper that calls action and discards its result.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

class InvokeLambda(
    val action: Function0<*>,
    val tag: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

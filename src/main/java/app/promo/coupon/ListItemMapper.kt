/*
 * Maps an index to transform(list[index]); an index outside the list throws
 * IndexOutOfBoundsException.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

class ListItemMapper(
    val transform: Function1<Any?, Any?>,
    val list: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return transform.invoke(list[index])
    }
}

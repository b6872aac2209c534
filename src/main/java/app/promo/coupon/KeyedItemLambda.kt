/*
 * Turns an index into a list key by passing source at that index to key; an index outside source
 * throws, and kind is not read.
 */
package app.promo.coupon

import kotlin.jvm.internal.Lambda

/** Lazy-list key of the item at an index: [key] applied to that element of [source]. */
class KeyedItemLambda(
    val key: Function1<Any?, Any>,
    val kind: Int,
    val source: List<*>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(source[index])
}

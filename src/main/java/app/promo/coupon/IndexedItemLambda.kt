package app.promo.coupon

import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    val kind: Int,
    val content: Function1<Any?, Any?>?,
    val source: Any
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Reads from a plain list and needs a non-null content.
     */
    override fun invoke(index: Int): Any? {
        return when (this.kind) {
            else -> {
                val items = source as List<*>
                // The index must be within the list, or the lookup throws.
                val item = items[index]
                content!!.invoke(item)
            }
        }
    }
}

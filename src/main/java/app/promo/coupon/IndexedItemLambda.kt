package app.promo.coupon

import kotlin.jvm.internal.Lambda
import P1.B_2
import Q1.b_2
import Q1.g_2

class IndexedItemLambda(
    val kind: Int,
    val content: Function1<Any?, Any?>?,
    val source: Any
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Kind 0 reads from a plain list and needs a non-null content. Any other kind reads the loaded
     * snapshot and returns null when content is null.
     */
    override fun invoke(index: Int): Any? {
        return when (this.kind) {
            0 -> {
                val items = source as List<*>
                // The index must be within the list, or the lookup throws.
                val item = items[index]
                content!!.invoke(item)
            }
            else -> {
                if (content == null) {
                    null
                } else {
                    val constraints = source as b_2
                    val items = constraints.c.getValue() as B_2
                    val item = items[index]
                    // Items that are not loaded yet get the placeholder content type
                    if (item == null) g_2.a else content.invoke(item)
                }
            }
        }
    }
}

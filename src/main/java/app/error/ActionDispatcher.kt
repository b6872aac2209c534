package app.error

import androidx.compose.runtime.MutableIntState
import sc.stamp.appmaker.data.Article
import sc.stamp.appmaker.data.base.Data

//===================================================================================================
/**
 * Click action selected by [kind]: `0` hands an [Article] to its handler, `1` advances an index
 * state to the next element of an array (wrapping around), anything else hands [Data] to its handler.
 */
internal class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
    private val payload: Any
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Wrong target or payload types for a kind fail only when clicked.
        when (kind) {
            0 -> (target as (Article) -> Unit)(payload as Article)
            1 -> {
                val pagerState = target as MutableIntState
                val images = payload as Array<*>
                // Wraps past the last element: with 3 images, index 2 becomes 0. An empty array
                // makes this modulo divide by zero and throw.
                pagerState.intValue = (pagerState.intValue + 1) % images.size
            }
            else -> (target as (Data<*>) -> Unit)(payload as Data<*>)
        }
    }
}

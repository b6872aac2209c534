/*
 * Holds the cart item count as one process-wide StateFlow, so every badge observer sees the same
 * value.
 */
package sc.stamp.appmaker.data.source

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The number of items in the shop cart, shared by every screen that shows the cart badge. */
class CartBadgeRepository private constructor() {
    private val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount

    fun setCount(count: Int) {
        // Negative counts are clamped, so -2 is published as 0.
        mutableCount.value = count.coerceAtLeast(0)
    }

    fun clear() {
        mutableCount.value = 0
    }

    companion object {
        /**
         * lazy creates the instance once and thread-safely, and the private constructor leaves
         * getInstance as the only way to reach it.
         */
        private val shared by lazy { CartBadgeRepository() }

        fun getInstance(): CartBadgeRepository = shared
    }
}

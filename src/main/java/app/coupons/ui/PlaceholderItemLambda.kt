/*
 * Lazy-list item body that draws ErrorPlaceholder unless Compose reports no changes while
 * skipping.
 */
package app.coupons.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.error.ErrorPlaceholder

// One shared instance of this placeholder item content.
object PlaceholderItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skipping needs both conditions to hold: the masked flags equal 16, and composer.skipping
        // is true.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ErrorPlaceholder(null, composer, 6)
        }
    }
}

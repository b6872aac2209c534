package app.coupons.ui

import J.i_2
import app.error.ErrorPlaceholder
import y.c_2

// One shared instance of this placeholder item content.
object PlaceholderItemLambda : Function3<c_2, i_2, Int, Unit> {
    /**
     * The item argument is ignored, so the placeholder looks the same whatever row it fills.
     */
    override fun invoke(item: c_2, composer: i_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.x()) {
            composer.g()
        } else {
            ErrorPlaceholder(null, composer, 6)
        }
    }
}

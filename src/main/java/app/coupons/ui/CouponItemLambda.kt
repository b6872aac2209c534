package app.coupons.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import sc.stamp.appmaker.data.UserCoupon

// Item content for each paged coupon row; a row whose coupon is not loaded yet stays empty.
class CouponItemLambda(
    private val coupons: LazyPagingItems<UserCoupon>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(composable: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When no bits in 0x70 are set, this adds 32 if composer.changed(index) is true and 16
        // otherwise, before the skip test.
        val bits = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((bits and 0x2d1) != 144 || !composer.skipping) {
            val coupon = coupons[index]
            // A null entry means the coupon is not loaded yet, so nothing is drawn.
            if (coupon != null) {
                CouponHistoryRenderer.renderCoupon(
                    coupon,
                    Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp, vertical = 10.dp),
                    composer = composer,
                    changed = 440,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

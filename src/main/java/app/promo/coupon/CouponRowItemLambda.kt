/*
 * Draws one item of a lazy coupon row. It is called for each index with the item scope, the
 * composer and the flags. It fills in the change flags, skips when allowed, and otherwise draws
 * coupons[index] through OthersComponents.CouponItem at a fraction of the parent's width.
 */
package app.promo.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.ui.others.CouponUseAction
import sc.stamp.appmaker.template.ui.others.OthersComponents

/** One coupon of the horizontal coupon row, [widthFraction] of the row's width wide. */
class CouponRowItemLambda(
    val coupons: List<UserCoupon>,
    val widthFraction: Double,
    val onUse: CouponUseAction
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(receiver: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var flags = flags
        // An unset slot is filled from the composer: 4 or 2 for the receiver, 32 or 16 for the
        // index. So flags 0 with only the index changed become 2 | 32 = 34.
        if ((flags and 14) == 0) {
            flags = flags or if (composer.changed(receiver)) 4 else 2
        }
        if ((flags and 112) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 146 and the composer reports it may
        // skip.
        if ((flags and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = with(receiver) { Modifier.fillParentMaxWidth(widthFraction.toFloat()) }
            OthersComponents.CouponItem(coupons[index], modifier, onUse, composer, 0)
        }
    }
}

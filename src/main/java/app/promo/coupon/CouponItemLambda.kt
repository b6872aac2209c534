/*
 * Recompose callback that calls OthersComponents.CouponItem again with the coupon, modifier and
 * onUse callback captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.promo.coupon

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.ui.others.OthersComponents

class CouponItemLambda(
    val coupon: UserCoupon,
    val modifier: Modifier,
    val onUse: (UserCoupon) -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed value, with its lowest bit set,
        // goes through updateChangedFlags instead.
        OthersComponents.CouponItem(coupon, modifier, onUse, composer, updateChangedFlags(changed or 1))
    }
}

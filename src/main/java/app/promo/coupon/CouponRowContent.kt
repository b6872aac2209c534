/*
 * Fills a lazy list with one item per coupon. Keys come from CouponKeyLambda, content types from
 * CouponContentTypeLambda, and each row is drawn by CouponRowItemLambda with the coupons, density
 * and onUse captured here.
 */
package app.promo.coupon

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.seenAs
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.ui.others.CouponUseAction

class CouponRowContent(
    val coupons: List<UserCoupon>,
    val density: Double,
    onUse: CouponUseAction
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    val onUse: Function1<UserCoupon, Unit> = onUse

    override fun invoke(scope: LazyListScope) {
        val coupons = this.coupons
        val count = coupons.size
        val keyFunction = CouponKeyLambda.instance
        // When CouponKeyLambda.instance is null no key function is passed, so the list keys items
        // by position.
        val key = if (keyFunction != null) KeyedItemLambda(keyFunction, 1, coupons) else null
        // IndexedItemLambda looks up coupons[index] and hands that coupon to the content-type
        // function.
        val contentType = IndexedItemLambda(0, CouponContentTypeLambda.instance, coupons)
        // The field is typed as Function1, but the constructor stored a CouponUseAction there, so
        // this cast succeeds.
        val onUse = this.onUse as CouponUseAction
        val density = this.density
        scope.items(
            count = count,
            key = key,
            contentType = contentType,
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                CouponRowItemLambda(coupons, density, onUse)
            ).seenAs<@Composable LazyItemScope.(Int) -> Unit>()
        )
    }
}

/*
 * Draws one coupon as a raised card holding its title. It takes the composer and changed flags as
 * explicit arguments and wraps its content in a restart group.
 */
package coupon

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.CouponListLambda
import app.ui.call
import sc.stamp.appmaker.data.UserCoupon
import theme.AppTheme

/**
 * A coupon drawn as a card with its title.
 */
object CouponCardView {

    fun Content(coupon: UserCoupon, modifier: Modifier, composer: Composer?, changed: Int) {
        // The composer must not be null; a null one throws before anything is drawn.
        val restart = composer!!.startRestartGroup(-238911262)
        restart.call {
            Card(modifier = modifier, elevation = 2.dp) {
                Text(
                    text = coupon.title,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    style = AppTheme.typography.title,
                )
            }
        }
        // When the group can restart, its scope gets a CouponListLambda built from this card's
        // coupon, modifier and changed flags, and that lambda runs when the scope recomposes.
        restart.endRestartGroup()?.updateScope(CouponListLambda(this, coupon, modifier, changed, 1) as (Composer, Int) -> Unit)
    }
}

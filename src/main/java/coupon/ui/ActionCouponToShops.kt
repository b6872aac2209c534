/*
 * Navigation action to the shops screen that packs the title and tracking screen into a Bundle
 * under the keys "title" and "tracking_screen".
 */
package coupon.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import sc.stamp.appmaker.template.R

data class ActionCouponToShops(
    val title: String,
    val trackingScreen: String = "\u5e97\u8217"
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_mycoupons_to_shops

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("tracking_screen", trackingScreen)
        }
}

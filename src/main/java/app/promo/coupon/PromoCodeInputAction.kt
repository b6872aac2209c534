/*
 * Navigation directions for the promo-code input action. They carry a fixed action id plus a title
 * and a constant tracking-screen string, and both strings are delivered as Bundle arguments.
 */
package app.promo.coupon

import android.os.Bundle
import androidx.navigation.NavDirections

class PromoCodeInputAction(
    val title: String
) : NavDirections {
    /**
     * This value is the same for every instance, so equality and hashing vary only with title.
     */
    val trackingScreen: String = "\u7d39\u4ecb\u30af\u30fc\u30dd\u30f3"

    override val actionId: Int
        get() = 2131230839

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access, so changes to one returned Bundle don't affect
            // later ones.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("tracking_screen", trackingScreen)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PromoCodeInputAction) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (trackingScreen != other.trackingScreen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields that equals compares, so equal values produce equal hashes.
        return trackingScreen.hashCode() + title.hashCode() * 31
    }

    override fun toString(): String {
        return "ActionPromoCodeInputToUserPromotionScreen(title=" + title + ", trackingScreen=" + trackingScreen + ")"
    }
}

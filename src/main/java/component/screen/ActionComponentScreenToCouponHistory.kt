/*
 * Implements NavDirections for a single action, exposing a constant action id and arguments that
 * carry the supplied title and a constant tracking label as the strings "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToCouponHistory(
    val title: String,
) : NavDirections {
    val trackingScreen: String = "クーポン履歴"

    override val actionId: Int get() = 2131230787

    override val arguments: Bundle
        get() {
            // Each read returns a separate Bundle, so a caller that modifies one leaves later
            // results untouched.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToCouponHistory) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    /**
     * Uses the two fields equals checks, keeping hashes equal whenever instances compare equal, as
     * hashing requires.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToCouponHistory(title=$title, trackingScreen=$trackingScreen)"
}

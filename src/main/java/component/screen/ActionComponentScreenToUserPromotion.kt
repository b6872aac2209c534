/*
 * NavDirections implementation supplying a constant action id and arguments in which the caller's
 * title and this class's fixed tracking label are stored under "title" and "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToUserPromotion(
    val title: String,
) : NavDirections {
    val trackingScreen: String = "紹介クーポン"

    override val actionId: Int get() = 2131230794

    override val arguments: Bundle
        get() {
            // Each read yields a distinct Bundle, so callers never share or overwrite one
            // another's arguments.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToUserPromotion) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    /**
     * Follows equals by hashing both fields, so equal instances stay consistent when used in
     * hashed collections.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToUserPromotion(title=$title, trackingScreen=$trackingScreen)"
}

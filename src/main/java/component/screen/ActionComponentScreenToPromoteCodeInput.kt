/*
 * Navigation action for the androidx navigation library carrying a constant action id, with
 * arguments that combine the caller's title and a constant tracking label under "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToPromoteCodeInput(
    val title: String,
) : NavDirections {
    val trackingScreen: String = "プロモーションコード入力"

    override val actionId: Int get() = 2131230792

    override val arguments: Bundle
        get() {
            // The getter rebuilds the Bundle on each read, so changes made by one caller cannot
            // leak to another.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToPromoteCodeInput) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    /**
     * Uses the same fields as equals, so instances that compare equal are guaranteed matching hash
     * codes.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToPromoteCodeInput(title=$title, trackingScreen=$trackingScreen)"
}

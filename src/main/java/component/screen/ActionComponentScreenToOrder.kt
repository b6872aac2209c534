/*
 * Gives the androidx navigation library one action: a fixed id and arguments built from the
 * caller's title and this class's constant tracking label, stored under "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToOrder(val title: String) : NavDirections {
    val trackingScreen: String = "購入履歴"

    override val actionId: Int get() = 2131230790

    override val arguments: Bundle
        get() {
            // Every call assembles a fresh Bundle, so a returned one can be altered freely.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * Because trackingScreen is identical in every instance, only title decides whether two
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToOrder) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToOrder(title=$title, trackingScreen=$trackingScreen)"
}

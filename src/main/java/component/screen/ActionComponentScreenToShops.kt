/*
 * Represents one navigation action: a fixed action id plus a Bundle holding the given title and a
 * fixed tracking label as strings keyed "title" and "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToShops(val title: String) : NavDirections {
    val trackingScreen: String = "店舗"

    override val actionId: Int get() = 2131230793

    override val arguments: Bundle
        get() {
            // Constructed fresh on each access, so edits to one returned Bundle never show up in
            // the next.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * trackingScreen is the same constant everywhere, so a title mismatch is the only way two
     * instances differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToShops) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToShops(title=$title, trackingScreen=$trackingScreen)"
}

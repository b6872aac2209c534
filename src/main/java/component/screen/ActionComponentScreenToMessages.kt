/*
 * Navigation action whose action id is constant and whose arguments Bundle holds the supplied
 * title and a fixed tracking label, stored as strings under "title" and "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToMessages(val title: String) : NavDirections {
    val trackingScreen: String = "メッセージ"

    override val actionId: Int get() = 2131230789

    override val arguments: Bundle
        get() {
            // The getter creates a Bundle each time, so nothing is cached or shared between reads.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToMessages) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    /**
     * Combines title and trackingScreen like equals does, so equal instances hash alike and work
     * as map keys.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToMessages(title=$title, trackingScreen=$trackingScreen)"
}

/*
 * Describes one navigation action for the androidx navigation library: a fixed action id and a
 * Bundle holding the caller's title and a fixed tracking label under "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToAccount(val title: String) : NavDirections {
    val trackingScreen: String = "アカウント情報"

    override val actionId: Int get() = 2131230784

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so edits to a returned Bundle never reach
            // later reads.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * trackingScreen is fixed for this class, so equality comes down to title alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToAccount) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToAccount(title=$title, trackingScreen=$trackingScreen)"
}

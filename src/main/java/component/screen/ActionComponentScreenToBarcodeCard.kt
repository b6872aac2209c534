/*
 * Supplies the navigation library with one action: a constant id, plus arguments that pair the
 * caller's title with this class's fixed tracking label under the keys "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToBarcodeCard(val title: String) : NavDirections {
    val trackingScreen: String = "バーコードカード"

    override val actionId: Int get() = 2131230786

    override val arguments: Bundle
        get() {
            // Built anew on each access, so a Bundle handed out earlier never changes when another
            // is requested.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * Since trackingScreen never varies within this class, two instances are equal exactly when
     * their titles match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToBarcodeCard) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToBarcodeCard(title=$title, trackingScreen=$trackingScreen)"
}

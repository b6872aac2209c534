/*
 * Navigation action for the androidx navigation library that returns a constant action id and puts
 * the given title plus a constant tracking label into its arguments under "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToAuth(val title: String) : NavDirections {
    val trackingScreen: String = "会員登録／ログイン"

    override val actionId: Int get() = 2131230785

    override val arguments: Bundle
        get() {
            // Every read of arguments builds a new Bundle, so the two keys are always present with
            // current values.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToAuth) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always produce equal
     * hashes.
     */
    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToAuth(title=$title, trackingScreen=$trackingScreen)"
}

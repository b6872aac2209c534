/*
 * Describes one navigation action: the androidx navigation library reads its fixed action id and a
 * Bundle in which the caller's title and a fixed tracking label sit under "title" and
 * "tracking_screen".
 */
package component.screen

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionComponentScreenToCouponList(val title: String) : NavDirections {
    val trackingScreen: String = "クーポン一覧"

    override val actionId: Int get() = 2131230788

    override val arguments: Bundle
        get() {
            // A new Bundle per read means callers may modify what they receive without affecting
            // this object.
            return Bundle().apply {
                putString("title", title)
                putString("tracking_screen", trackingScreen)
            }
        }

    /**
     * The tracking label is the same constant for every instance, so only a title difference makes
     * two unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionComponentScreenToCouponList) return false
        if (title != other.title) return false
        if (trackingScreen != other.trackingScreen) return false
        return true
    }

    override fun hashCode(): Int = title.hashCode() * 31 + trackingScreen.hashCode()

    override fun toString(): String =
        "ActionComponentScreenToCouponList(title=$title, trackingScreen=$trackingScreen)"
}

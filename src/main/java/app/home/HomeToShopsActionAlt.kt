/*
 * Directions for the action_running_home_to_shops action; the caller must give the title, while
 * the tracking label has a default.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections

data class HomeToShopsActionAlt(
    val title: String,
    val trackingScreen: String = "店舗",
) : NavDirections {
    override val actionId = R.id.action_running_home_to_shops
    /**
     * A fresh Bundle is built on each access.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("tracking_screen", trackingScreen)
        }

    override fun toString(): String = "ActionHomeToShops(title=$title, trackingScreen=$trackingScreen)"
}

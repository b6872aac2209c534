/*
 * Directions for the action_running_home_to_auth_running action that put the tracking label,
 * defaulting to a fixed string, into the arguments.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavDirections

data class HomeToAuthActionAlt(
    val trackingScreen: String = "会員登録／ログイン",
) : NavDirections {
    override val actionId = R.id.action_running_home_to_auth_running
    /**
     * A new Bundle is built on every access.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("tracking_screen", trackingScreen)
        }

    override fun toString(): String = "ActionHomeToAuth(trackingScreen=$trackingScreen)"
}

/*
 * Navigation listener that writes one info-level Timber line for each destination change.
 */
package nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import timber.log.Timber

/**
 * Logs each screen shown, by its "tracking_screen" argument when it has one.
 */
class DefaultDestinationChangedListener : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Falls back to the label; with neither, the line reads "screen: null".
        val screen = arguments?.getString("tracking_screen") ?: destination.label
        Timber.i("screen: %s", screen)
    }
}

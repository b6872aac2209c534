/*
 * Navigation listener that sets the activity title on every destination change.
 */
package nav

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Titles the activity after each destination: its "title" argument, or else its label.
 */
class ActivityDestinationChangedListener(
    private val activity: Activity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val title = arguments?.getString("title") ?: destination.label
        // With neither an argument nor a label the previous title stays, while an empty "title"
        // string still wins over the label because only null falls through.
        if (title != null) activity.title = title
    }
}

/*
 * Wraps a NavController so that fragments navigate through a router built from the fragment
 * itself.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates from a fragment through the NavController of its host.
 */
class ScreenRouter(private val navController: NavController) {

    fun navigate(directions: NavDirections) {
        navController.navigate(directions)
    }

    companion object {
        /**
         * findNavController throws IllegalStateException when the fragment has no NavHostFragment
         * above it; forFragment makes the same call.
         */
        fun of(fragment: Fragment): ScreenRouter = ScreenRouter(NavHostFragment.findNavController(fragment))

        fun forFragment(fragment: Fragment): ScreenRouter = of(fragment)
    }
}

/*
 * Fills the activity's bottom navigation whenever the observed list of tab items changes, choosing
 * behaviour by an integer kind; only kind 5 is handled and any other kind throws
 * IllegalArgumentException. On the first list it also builds the NavController from the nav host
 * fragment, wires the destination listener and back handling, and stores the controller in
 * `navControllerData` so later lists reuse it. Each tab selection updates the activity's selected
 * item, the view model's tab index and the stored preference, then navigates to the tab's
 * destination. After the menu is rebuilt, a tab is selected, the unread badge is applied again
 * and, on first set-up only, the launch intent's deep link is handled.
 */
package actions

import android.view.Menu
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.di.AppConfig
import app.error.MultiCaseCallback
import com.bumptech.glide.Glide
import graph.CommonNavGraph
import icons.IconTarget
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.TemplateActivity
import util.BottomNavItem
import util.ThemeUtils

/** Observer whose behaviour is selected by [kind]; [target] is the captured receiver. */
class CaseCallback(val kind: Int, val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // The bottom tabs: rebuilds the menu from the items and routes selections to the
            // navigation graph.
            5 -> {
                val activity = target as TemplateActivity
                val items = value as List<BottomNavItem>
                // The activity's own list is replaced in place so it always mirrors the latest
                // items.
                activity.bottomNavItems.clear()
                activity.bottomNavItems.addAll(items)

                // Read before `setUpNavController`, which stores the controller; read afterwards
                // it would always be false.
                val firstSetUp = activity.navControllerData.value == null
                val navController = activity.navControllerData.value ?: setUpNavController(activity)
                val bottomNavigation = activity.binding.bottomNav
                val menu = bottomNavigation.menu
                // Cleared first so an update replaces the old tabs rather than adding to them.
                menu.clear()
                // Items beyond the bar's maximum are dropped: with a maximum of 5 and 7 items, the
                // last 2 get no menu entry. Each entry gets the placeholder icon at once, and
                // Glide replaces it when `iconUrl` is set, passing the toolbar icon colour to
                // IconTarget.
                items.take(bottomNavigation.maxItemCount).forEachIndexed { index, item ->
                    val menuItem = menu.add(Menu.NONE, item.id, index, item.title).setIcon(R.drawable.icon_placeholder)
                    if (item.iconUrl != null) {
                        Glide.with(activity)
                            .load(item.iconUrl)
                            .into(IconTarget(ThemeUtils.toolbarIconColor(activity), menuItem))
                    }
                }

                // Returning false for an id not found in items leaves the bar's selection
                // unchanged.
                bottomNavigation.setOnItemSelectedListener { menuItem ->
                    val index = items.indexOfFirst { it.id == menuItem.itemId }
                    val item = items.getOrNull(index) ?: return@setOnItemSelectedListener false
                    activity.selectedNavItem.value = item
                    activity.viewModel.selectedTabIndex.value = index
                    AppConfig.preferences().setSelectedBottomNavigationViewMenuId(item.id)
                    // Popping to the graph's start destination with `launchSingleTop` keeps one
                    // tab's stack at a time. Switching tabs clears back to the start, and
                    // reselecting the current destination does not stack a copy.
                    navController.navigate(
                        item.destinationId,
                        item.arguments(),
                        navOptions {
                            popUpTo(navController.graph.startDestinationId)
                            launchSingleTop = true
                        }
                    )
                    true
                }

                // Setting `selectedItemId` runs the listener above, so it must come after the
                // listener is set. The intent extra is matched against item ids; when it is absent
                // or matches none, the first tab is chosen. An empty list selects nothing.
                if (items.isNotEmpty()) {
                    val requested = activity.intent
                        .getSerializableExtra("sc.stamp.appmaker.template.intent_default_bottom_nav_index") as? Int
                    bottomNavigation.selectedItemId =
                        items.firstOrNull { it.id == requested }?.id ?: items.first().id
                }
                // The menu was rebuilt, so any current unread count is applied again through
                // MultiCaseCallback kind 9.
                activity.viewModel.unreadBadge.value?.let { MultiCaseCallback(9, activity)(it) }
                // Handled only when this call created the NavController, so later item updates do
                // not open the deep link again.
                if (firstSetUp) {
                    with(activity) { intent.handleDeepLink() }
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    /**
     * Inflates the main graph and merges the common graph into it before assigning it to the
     * controller. It then registers the activity for destination changes and back presses, and
     * stores the controller.
     */
    private fun setUpNavController(activity: TemplateActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.navigation_main)
        CommonNavGraph.include(graph, navController.navInflater)
        navController.graph = graph
        navController.addOnDestinationChangedListener(activity)
        // Added after the host's own callback, so it is asked first.
        activity.onBackPressedDispatcher.addCallback(host, activity.backPressedCallback)
        // Stored so the next `onChanged` reuses this controller instead of inflating the graph
        // again.
        activity.navControllerData.value = navController
        return navController
    }
}

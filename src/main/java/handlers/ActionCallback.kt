/*
 * Lets one (Any?) -> Unit type carry several behaviours chosen by an integer. The receiver is
 * passed as Any and cast back inside each branch.
 */
package handlers

import helpers.findItemType
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class ActionCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Selects the tab of the given item type, or opens an item beyond the bar as the others
            // screen does; nothing happens when no item has that type.
            5 -> {
                // Kind 5 needs a TemplateActivity target and a non-null AppItemType value; other
                // types fail these casts.
                val activity = target as TemplateActivity
                val item = activity.bottomNavItems.findItemType(value as AppItemType) ?: return
                if (activity.binding.bottomNav.menu.findItem(item.id) != null) {
                    activity.binding.bottomNav.selectedItemId = item.id
                } else {
                    // If no nav controller is set yet, nothing navigates.
                    activity.navControllerData.value?.navigate(item.destinationId, item.arguments())
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

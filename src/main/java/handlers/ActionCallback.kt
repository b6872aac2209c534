package handlers

import helpers.findItemType
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class ActionCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Selects the tab of the given item type; nothing happens when no tab has that type.
            5 -> {
                val activity = target as TemplateActivity
                val item = activity.bottomNavItems.findItemType(value as AppItemType) ?: return
                activity.binding.bottomNav.selectedItemId = item.id
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

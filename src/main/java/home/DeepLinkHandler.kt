/*
 * Sends an incoming link Uri to the activity's current navigation controller.
 */
package home

import android.net.Uri
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Hands a deep link to the navigation graph; a link no destination matches is ignored. */
class DeepLinkHandler(val activity: TemplateActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // If no nav controller has been published yet, the link is dropped, not kept for later.
        val navController = activity.navControllerData.value ?: return
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        }
    }
}

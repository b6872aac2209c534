/*
 * LiveData observer that dispatches on an integer kind and casts the captured target to the type
 * that kind needs.
 */
package refresh

import androidx.lifecycle.Observer
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.web.WebActivity

/** Observer whose behaviour is selected by [kind]; [target] is the captured receiver. */
class RefreshCallback(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Opens the URL in the in-app web screen, then clears it so it opens only once.
            3 -> {
                val url = value as String? ?: return
                val activity = target as TemplateActivity
                activity.startActivity(WebActivity.intent(activity, url, null))
                // Setting null notifies this observer again, and that null returns early above, so
                // nothing opens twice.
                activity.viewModel.launchUrl.value = null
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/*
 * Boolean result callback that dispatches on an integer kind and casts the captured target to the
 * type that kind needs.
 */
package results

import androidx.activity.result.ActivityResultCallback
import sc.stamp.appmaker.template.ui.TemplateActivity
import shop.map.ui.ShopEventHandler

/** Result callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class ActivityCallback(val kind: Int, val target: Any) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        when (kind) {
            // With the camera permission granted, the check-in reader opens.
            1 -> if (granted) {
                ShopEventHandler(4, target as TemplateActivity).invoke(Unit)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

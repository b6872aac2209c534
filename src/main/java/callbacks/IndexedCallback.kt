/*
 * A single callback class whose invoke branches on kind. Only kind 10 is handled: it casts target
 * to TemplateActivity and value to String, so other types throw ClassCastException. Any other kind
 * throws IllegalArgumentException.
 */
package callbacks

import android.content.Intent
import android.net.Uri
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class IndexedCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Opens the URL outside the app.
            10 -> {
                val activity = target as TemplateActivity
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/*
 * Runs an action against a captured activity, chosen by an integer kind; only kind 8 exists, which
 * shows a place query on a map, and any other kind throws IllegalArgumentException.
 */
package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class ScreenCallback(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Opens a place in Google Maps, or in any map app when Maps is not installed.
            8 -> {
                val activity = target as TemplateActivity
                // The value is encoded and put after `geo:0,0?q=`, so it is searched as a place
                // name or address; a non-String value throws ClassCastException.
                val uri = Uri.parse("geo:0,0?q=" + Uri.encode(value as String))
                val intent = Intent(Intent.ACTION_VIEW, uri).setPackage("com.google.android.apps.maps")
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Without the package any app handling the geo URI may open it; if none does,
                    // this call throws ActivityNotFoundException to the caller.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

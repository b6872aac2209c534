/*
 * Watches a LiveData and acts according to kind; the value itself is never read.
 */
package home

import androidx.lifecycle.Observer
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Observer whose behaviour is selected by [kind]. */
class MessageCallback(val activity: TemplateActivity, val kind: Int) : Observer<Any?> {
    /**
     * An unknown kind throws on the first emission, not when the object is constructed.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // The toolbar menu is rebuilt from the current items and badge.
            1 -> activity.invalidateOptionsMenu()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

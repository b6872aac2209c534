/*
 * Turns LiveData changes into actions chosen by kind, casting the captured receiver in each
 * branch.
 */
package handlers

import androidx.lifecycle.Observer
import sc.stamp.appmaker.template.ui.TemplateActivity

/** Observer whose behaviour is selected by [kind]; [target] is the captured receiver. */
class ViewCallback(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // value == true turns null, or any value that is not true, into false, which disables the
        // callback.
        when (kind) {
            // Back returns to the default tab only while this is enabled.
            8 -> (target as TemplateActivity).backPressedCallback.isEnabled = value == true
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

/*
 * Reports errors for fragments. Every error is logged as a warning first. A call with showMessage
 * false, or with no fragment view, returns before requireContext is reached, leaving only the log
 * entry.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber
import util.errorMessage

object Helper {
    /**
     * Reports [error] from [fragment]'s screen: always logged, and shown to the user only when
     * [showMessage] is true and the fragment still has a view.
     */
    fun goTo(fragment: Fragment, error: Throwable, showMessage: Boolean) {
        Timber.w(error)
        if (!showMessage) return
        val view = fragment.view ?: return
        Snackbar.make(view, error.errorMessage(fragment.requireContext()), Snackbar.LENGTH_LONG).show()
    }
}

package app.ui

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import sc.stamp.appmaker.template.R
import timber.log.Timber

object Helper {
    /**
     * Reports [error] from [fragment]'s screen: always logged, and shown to the user only when
     * [showMessage] is true and the fragment still has a view.
     */
    fun goTo(fragment: Fragment, error: Throwable, showMessage: Boolean) {
        Timber.w(error)
        if (!showMessage) return
        val view = fragment.view ?: return
        val message = error.message ?: fragment.getString(R.string.home_error_message)
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}

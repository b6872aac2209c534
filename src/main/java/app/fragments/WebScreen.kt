/*
 * Holds only the error flag, the listener and two view accessors that subclasses fill in.
 */
package app.fragments

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A fragment that shows a web page: on a load error its content view is hidden, its error view
 * shown and [errorListener] told, unless [errorsSuppressed].
 */
abstract class WebScreen : Fragment() {

    /**
     * A fun interface, so a Kotlin lambda can be assigned to errorListener.
     */
    fun interface ErrorListener {
        fun onError()
    }

    var errorsSuppressed: Boolean = false

    var errorListener: ErrorListener? = null

    abstract fun contentView(): View?

    abstract fun errorView(): View?
}

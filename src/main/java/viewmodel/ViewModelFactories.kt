/*
 * Gives a fragment a factory bound to its context; requires an attached fragment.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

object ViewModelFactories {
    fun of(fragment: Fragment): ViewModelProvider.Factory = ViewModelFactory.create(fragment)
}

/*
 * Gives a fragment its ViewModelProvider factory, built by ViewModelFactory.create from the
 * fragment itself.
 */
package di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory

fun Fragment.viewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.create(this)

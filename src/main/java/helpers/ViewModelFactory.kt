/*
 * Gives an activity its ViewModelProvider factory, built by ViewModelFactory.create with the
 * activity as its argument.
 */
package helpers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.ViewModelFactory

fun createViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory = ViewModelFactory.create(activity)

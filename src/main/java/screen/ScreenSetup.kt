/*
 * Forces R.style.AppTheme onto an activity; it has effect only if called before views are
 * inflated.
 */
package screen

import android.app.Activity
import sc.stamp.appmaker.template.R

/**
 * Called first in onCreate, before super.onCreate: gives the activity the app theme, whatever
 * theme started it.
 */
fun Activity.ukiOnCreate() {
    setTheme(R.style.AppTheme)
}

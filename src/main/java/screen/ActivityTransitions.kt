/*
 * Picks the transition-override call that fits the running API level, taking the open-or-close
 * kind from TransitionType.
 */
package screen

import android.app.Activity
import android.os.Build
import androidx.annotation.AnimRes

/**
 * Sets the animations of this activity's open or close transition. Before API 34 only the open
 * transition can be set here, as the pending transition.
 */
fun Activity.overrideTransition(type: TransitionType, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
    // From API 34 the override is kept for every open or close of this activity, as chosen by
    // type.overrideType.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(type.overrideType, enterAnim, exitAnim)
    } else if (type == TransitionType.OPEN) {
        // Before API 34, only OPEN is applied, as the pending transition; CLOSE does nothing on
        // these versions.
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}

/*
 * Maps each transition kind to the Activity override constant that overrideTransition passes on
 * from API 34.
 */
package screen

import android.app.Activity

/**
 * Which activity transition overrideTransition replaces: opening this activity or closing it.
 */
enum class TransitionType(val overrideType: Int) {
    OPEN(Activity.OVERRIDE_TRANSITION_OPEN),
    CLOSE(Activity.OVERRIDE_TRANSITION_CLOSE),
}

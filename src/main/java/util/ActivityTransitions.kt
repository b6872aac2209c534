/*
 * Wraps the platform calls for activity transitions. setup asks for the transitions window
 * feature. applyTransition sets an override that lasts for the activity from API 34, and falls
 * back to the one-shot pending transition for OPEN on older versions. overrideTransition always
 * uses the pending form.
 */
package util

import android.app.Activity
import android.os.Build
import android.view.Window

/**
 * Unlike the extension in the screen package, this object maps its own TransitionType itself.
 */
object ActivityTransitions {
    /** Must run before the activity's content is set. */
    fun setup(activity: Activity) {
        // Window features must be requested before content is added; afterwards the platform
        // throws.
        activity.window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    }

    /** Sets the animations used whenever this activity opens or closes. */
    fun applyTransition(activity: Activity, type: TransitionType, enterAnim: Int, exitAnim: Int) {
        // From API 34 the override stays set for every later open or close of the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val overrideType = when (type) {
                TransitionType.OPEN -> Activity.OVERRIDE_TRANSITION_OPEN
                TransitionType.CLOSE -> Activity.OVERRIDE_TRANSITION_CLOSE
            }
            activity.overrideActivityTransition(overrideType, enterAnim, exitAnim)
        } else if (type == TransitionType.OPEN) {
            // On older versions only the opening can be set, as a pending transition; CLOSE is
            // ignored.
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /** Sets the animations of the transition that has just been started or finished. */
    fun overrideTransition(activity: Activity, enterAnim: Int, exitAnim: Int) {
        // Applies to the transition begun by the startActivity or finish call just made, on every
        // API level.
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(enterAnim, exitAnim)
    }
}

/*
 * Every callback except destruction is empty, so the only work happens when the watched activity
 * ends. The keyboard listener must be on the same root view's observer for the removal to match.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Detaches [keyboardListener] from [activity]'s view tree when that activity is destroyed, and
 * then unregisters itself.
 */
class LifecycleListener(
    val activity: Activity,
    val keyboardListener: KeyboardListener,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(destroyed: Activity) {
        // The application sends callbacks for every activity, so identity is compared to act only
        // for the watched one.
        if (destroyed !== activity) {
            return
        }
        activity.window.decorView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        // Unregistering stops further callbacks and drops the application's reference to this
        // listener and its activity.
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

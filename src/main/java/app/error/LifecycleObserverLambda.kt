/*
 * Adapts a State-held event handler to a LifecycleEventObserver.
 */
package app.error

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Forwards each lifecycle event to the latest handler held in [handler]; [kind] is the call site's tag. */
class LifecycleObserverLambda(
    private val kind: Int,
    private val handler: State<(Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reads handler.value at each event instead of capturing it once, so a replaced handler
        // takes over from the next event.
        handler.value(event)
    }
}

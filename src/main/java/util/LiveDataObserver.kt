/*
 * Observes single-use event wrappers.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import event.Event

object LiveDataObserver {
    /** Hands each event's content to [onEvent] once; an event already handled is skipped. */
    fun <T> observeEvent(data: LiveData<Event<T>>, owner: LifecycleOwner, onEvent: (T) -> Any?) {
        // A null event or one already taken gives null, so onEvent is not called.
        data.observe(owner) { event ->
            event?.getContentIfNotHandled()?.let { onEvent(it) }
        }
    }
}

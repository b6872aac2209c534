/*
 * Wraps observe so each Event goes through getContentIfNotHandled. A null event, or one whose
 * content was already taken, calls nothing, even when LiveData redelivers its last value.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import event.Event

/** Delivers each event's content once to [onEvent]; events already handled are skipped. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event ->
        event?.getContentIfNotHandled()?.let(onEvent)
    }
}

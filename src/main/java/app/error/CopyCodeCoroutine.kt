/*
 * Emits true on the view model's copyCodeEvents; that flow has no buffer or replay, so a value
 * emitted with no subscriber is dropped.
 */
package app.error

import kotlinx.coroutines.CoroutineScope

/** Emits a copy-code event. */
class CopyCodeCoroutine(val viewModel: ErrorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val copyCodeEvents = this.viewModel.copyCodeEvents
        copyCodeEvents.emit(true)
    }
}

/*
 * Serves as the cleanup returned from a disposable effect: kind 0 unregisters a lifecycle observer
 * from its owner, and any other kind cancels a press still held in state.
 */
package app.error

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisposeAction(
    private val target: Any?,
    private val kind: Int,
    private val payload: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> (target as LifecycleOwner).lifecycle.removeObserver(payload as LifecycleObserver)
            else -> {
                val state = target as MutableState<PressInteraction.Press?>
                // When no press is recorded there is nothing to cancel, so dispose returns early.
                val current = state.value ?: return
                val cancel = PressInteraction.Cancel(current)
                (payload as MutableInteractionSource?)?.tryEmit(cancel)
                // Clearing the state after emitting Cancel makes a second dispose do nothing.
                state.value = null
            }
        }
    }
}

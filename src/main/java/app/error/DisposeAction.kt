package app.error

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
            1 -> {
                val state = target as MutableState<w.o_2?>
                // If the state is already null there is nothing to cancel. A null payload skips
                // the cancel call, but the state is still cleared.
                val current = state.value ?: return
                val cancel = w.n_2(current)
                (payload as w.l_2?)?.a(cancel)
                state.value = null
            }
            else -> (target as androidx.compose.foundation.lazy.layout.K_2).c.add(payload)
        }
    }
}

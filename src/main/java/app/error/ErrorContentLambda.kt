/*
 * Re-invokes screen.Content with the captured state, flags, callbacks and modifier on the given
 * composer. p2 is ignored; flags gets its low bit set (6 becomes 7) and goes through
 * updateChangedFlags before being passed as Content's last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ErrorContentLambda(val screen: ErrorScreen, val state: ErrorScreen.UiState, val enabled: Boolean, val visible: Boolean, val message: String, val onRetry: (String) -> Unit, val onDismiss: () -> Unit, val onCopy: () -> Unit, val modifier: Modifier, val flags: Int,) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val i1 = updateChangedFlags(flags or 1)
        screen.Content(state, enabled, visible, message, onRetry, onDismiss, onCopy, modifier, p1, i1)
    }
}

package app.error

import J.m1_2

class ErrorContentLambda(val screen: ErrorScreen, val state: ErrorScreen.UiState, val enabled: Boolean, val visible: Boolean, val message: String, val onRetry: (String) -> Unit, val onDismiss: () -> Unit, val onCopy: () -> Unit, val modifier: androidx.compose.ui.e_2, val flags: Int,) : Function2<J.i_2, Int, Unit> {
    override fun invoke(p1: J.i_2, p2: Int) {
        // Sets bit 0 of flags before passing it on; for example 4 becomes 5, and 5 stays 5.
        val i1 = m1_2.b(flags or 1)
        screen.Content(state, enabled, visible, message, onRetry, onDismiss, onCopy, modifier, p1, i1)
    }
}

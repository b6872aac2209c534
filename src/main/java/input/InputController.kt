/*
 * Compose-observable holder of the last submitted text, which calls a handler on every submission.
 */
package input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Holds a text field's submitted value; [onSubmit] decides what a submission does. */
class InputController(private val onSubmit: (String) -> Unit) {
    var submitted: String? by mutableStateOf(null)
        private set

    /** Forgets the last submission. */
    fun reset() {
        submitted = null
    }

    /** Records [value] and hands it to the submit handler. */
    fun submit(value: String) {
        // Set before the handler runs, so the handler already sees it; submitting an equal value
        // again still calls the handler.
        submitted = value
        onSubmit(value)
    }
}

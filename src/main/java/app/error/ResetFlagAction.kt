package app.error

import androidx.compose.runtime.MutableState

/** Resets a boolean flag to false. */
class ResetFlagAction(val flag: MutableState<Boolean>, val kind: Int) : () -> Unit {

    /** Sets the flag to false. */
    override fun invoke() {
        // Every kind sets false, so kind never changes the outcome.
        when (kind) {
            0 -> this.flag.value = false
            else -> this.flag.value = false
        }
    }

}

package app.error

/** Resets a boolean flag to false. */
class ResetFlagAction(val flag: J.s0_2<Boolean>, val kind: Int) : () -> Unit {

    /** Sets the flag to false. */
    override fun invoke() {
        // Every kind sets false, so kind never changes the outcome.
        when (kind) {
            0 -> this.flag.value = false
            else -> this.flag.value = false
        }
    }

}

package app.error

/** Shared fallback handlers. */
object DefaultActions {
    /** Does nothing; stands in for a missing click handler. */
    val NO_OP: () -> Unit = {}
}

package app.error

/** No-op string action. */
object NoOpStringAction : (String) -> Unit {

    /** Does nothing. */
    override fun invoke(value: String) {
        // Returns at once; value is ignored, so any string may be passed.
        return
    }

}

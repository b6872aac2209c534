package app.error

/** No-op string callback. */
object NoOpStringCallback : (String) -> Unit {

    /** Does nothing with the [retryUrl]. */
    override fun invoke(retryUrl: String) {
        // Returns at once; retryUrl is ignored, so any string may be passed.
        return
    }

}

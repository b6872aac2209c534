/*
 * Maps the logging calls to Timber levels: debug to debug, log to info and error to error.
 */
package logging

import timber.log.Timber

/** [Logger] that writes through Timber, so output goes wherever the planted trees send it. */
object ProductionLogger : Logger {
    override fun debug(message: String) = Timber.d(message)

    override fun log(message: String) = Timber.i(message)

    override fun error(throwable: Throwable) = Timber.e(throwable)

    /**
     * Logs a throwable at info level, not at error level.
     */
    fun i(throwable: Throwable) = Timber.i(throwable)
}

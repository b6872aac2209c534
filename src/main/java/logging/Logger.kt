/*
 * Logging facade whose companion can be called directly and forwards each call to a swappable
 * implementation.
 */
package logging

/**
 * Log sink of the app. Calls on the companion go to [instance], which is [ProductionLogger] unless
 * replaced.
 */
interface Logger {
    fun debug(message: String)

    fun log(message: String)

    fun error(throwable: Throwable)

    companion object : Logger {
        // Volatile, so a replacement set on one thread is seen by calls made on others.
        @Volatile
        var instance: Logger = ProductionLogger

        override fun debug(message: String) = instance.debug(message)

        override fun log(message: String) = instance.log(message)

        override fun error(throwable: Throwable) = instance.error(throwable)
    }
}

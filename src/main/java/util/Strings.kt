/*
 * Puts prefix before value's string form; a null value appears as "null".
 */
package util

object Strings {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}

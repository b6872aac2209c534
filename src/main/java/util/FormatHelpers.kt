/*
 * Formats dates with a fixed Japanese locale, and turns errors into text that can be shown to the
 * user.
 */
package util

import android.content.Context
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import sc.stamp.appmaker.template.R

/** Formats [date] with the [pattern] in the device's time zone. */
fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.JAPAN).format(date)

/** Formats epoch milliseconds with the [pattern]. */
fun formatDate(pattern: String, millis: Long): String = formatDate(pattern, Date(millis))

/** A message for the user: a network message for I/O failures, otherwise the error's own message. */
fun Throwable.errorMessage(context: Context): String = when {
    // Checked first, so any IOException gets the network message even when it carries a message of
    // its own.
    this is IOException -> context.getString(R.string.error_network)
    !localizedMessage.isNullOrBlank() -> localizedMessage!!
    else -> context.getString(R.string.error_generic)
}

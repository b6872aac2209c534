/*
 * Opens a DatePickerDialog at the given day and converts the picked year, month and day back into
 * a Date.
 */
package util

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

/** Shows a date picker opened at [date] (today when null) and hands the chosen day to [onDateSet]. */
fun showDatePicker(context: Context, date: Date?, onDateSet: (Date) -> Any?) {
    // Both the starting day and the result use the device's default time zone.
    val calendar = Calendar.getInstance()
    if (date != null) {
        calendar.time = date
    }
    DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            val chosen = Calendar.getInstance()
            // Clearing first makes the result midnight of the chosen day, with no time carried
            // over from now.
            chosen.clear()
            // Month is zero-based on both sides, so picking 5 March passes 2 and gives a March
            // date.
            chosen.set(year, month, dayOfMonth)
            onDateSet(chosen.time)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}

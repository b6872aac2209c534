/*
 * Calls showDatePicker with maxDate, or with minDate if maxDate is null, and routes the picked
 * Date through MultiCaseCallback kind 0 to onDateSelected.
 */
package app.error

import android.content.Context
import java.util.Date
import util.showDatePicker

class DatePickerLauncher(val maxDate: Date?, val minDate: Date?, val context: Context, val onDateSelected: (Date) -> Unit,) : Function0<Unit> {
    override fun invoke() {
        showDatePicker(context, if (maxDate != null) maxDate else minDate, MultiCaseCallback(0, onDateSelected))
    }
}

/*
 * Wraps a DateField call as a composable lambda. It ignores p2, sets the low bit of startIndex (4
 * becomes 5), passes that through updateChangedFlags, and forwards flags unchanged as DateField's
 * last argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.util.Date

class DateRowComposable(val  minDate: Date?, val onDateSelected: (Date) -> Unit, val modifier: Modifier, val label: String, val maxDate: Date?, val title: String, val startIndex : Int, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val i1 = updateChangedFlags(startIndex or 1)
        DateField(minDate, onDateSelected, modifier, label, maxDate, title, p1, i1, flags)
    }
}

/*
 * Draws a tappable date row inside one restart group: a caption title, the picked date or a
 * placeholder label, and a divider. A click anywhere on the row goes to DatePickerLauncher with
 * both dates, the context and the callback. Ending the group registers DateRowComposable with the
 * same arguments, so a recomposition redraws this row alone.
 */
@file:OptIn(InternalComposeApi::class)

package app.error

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.call
import java.util.Date
import theme.AppTheme
import util.formatDate

/**
 * A read-only date field under [title]: shows the chosen date ([maxDate]), or [label] while none is
 * chosen. A click opens the date picker there (or at [minDate]) and hands the pick to [onDateSelected].
 */
fun DateField(
    minDate: Date?,
    onDateSelected: (Date) -> Unit,
    modifier: Modifier,
    label: String,
    maxDate: Date?,
    title: String,
    composer: Composer,
    changed: Int,
    flags: Int,
) {
    val restart = composer.startRestartGroup(-1416287713)
    restart.call {
        val context = LocalContext.current
        // clickable sits on the caller's modifier after fillMaxWidth, so the whole width, title
        // and divider included, is the tap target.
        Column(modifier = modifier.fillMaxWidth().clickable(onClick = DatePickerLauncher(maxDate, minDate, context, onDateSelected))) {
            Text(text = title, style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary))
            // A set maxDate shows as a four-digit year, month and day joined by slashes, in the
            // normal text colour; a null one shows label in the placeholder colour.
            Text(
                text = maxDate?.let { formatDate("yyyy/MM/dd", it) } ?: label,
                modifier = Modifier.padding(vertical = 8.dp),
                style = AppTheme.typography.body.copy(color = if (maxDate != null) AppTheme.colors.text else AppTheme.colors.placeholder),
            )
            Divider(color = AppTheme.colors.border)
        }
    }
    restart.endRestartGroup()?.updateScope(DateRowComposable(minDate, onDateSelected, modifier, label, maxDate, title, changed, flags))
}

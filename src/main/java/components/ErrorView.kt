/*
 * Shows a centred, full-size error screen made of one message and a retry button. It keeps no
 * state: the text is chosen from the arguments, and the tap is handed back to the caller.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.template.R
import theme.AppTheme

/** A full-size error message with a retry button. */
object ErrorView {
    @Composable
    fun Content(
        isNetworkError: Boolean,
        message: String?,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A network error always shows the stock network string, even when a message is given.
            // Otherwise a null or blank message falls back to the generic string, so the text is
            // never empty. For example, isNetworkError false with message "  " shows
            // error_generic.
            val text = if (isNetworkError || message.isNullOrBlank()) {
                stringResource(if (isNetworkError) R.string.error_network else R.string.error_generic)
            } else {
                message
            }
            Text(text = text, style = AppTheme.typography.body.copy(color = AppTheme.colors.text), textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            // The button only forwards the tap; any reload is up to onRetry.
            TextButton(onClick = onRetry) {
                Text(text = stringResource(R.string.retry), style = AppTheme.typography.button)
            }
        }
    }
}

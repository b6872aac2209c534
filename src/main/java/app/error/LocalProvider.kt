package app.error

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * Shows a clickable text with the minimum interactive size enforcement turned off.
 *
 * @param text The text for the button.
 * @param onClick The function to execute when the button is clicked.
 * @param modifier The modifier to use with the button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun  ProvideDisabledContent(
    text: String,
    delay: Long,
    onClick: () -> Unit,
    modifier: Modifier,
) =
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Enforcement is off here, so the button is not padded out to the minimum touch target
        // size and takes only the space its content and modifier give.
        TextButton(onClick = onClick, modifier = modifier) {
            Text(text)
        }
    }

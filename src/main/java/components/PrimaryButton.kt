/*
 * Wraps the material Button in the app's colours so primary actions look alike. The caller owns
 * the click, the text style and the enabled state.
 */
package components

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.AppTheme

/** A filled button in the primary colour showing [text]. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.button,
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            contentColor = Color.White,
            disabledBackgroundColor = AppTheme.colors.disabled,
            disabledContentColor = Color.White,
        ),
    ) {
        Text(text = text, style = textStyle)
    }
}

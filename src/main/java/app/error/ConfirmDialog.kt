package app.error

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A dialog for asking the user for confirmation.
 *
 * @param label The text for the confirm button.
 * @param title An optional title for the dialog.
 * @param subtitle An optional text giving more detail.
 * @param hint The text for the dismiss button, or `null` to show no dismiss button.
 * @param onConfirmClicked The code to run if the confirm button is pressed.
 * @param onCancel The code to run if the dismiss button is pressed.
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    label: String?,
    onConfirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String?,
    hint: String? = null,
    onCancel: (() -> Unit)? = null,
) =
    AlertDialog(
        onDismissRequest = onDismissRequest,
        //We always have the confirm button.
        confirmButton = {
            TextButton(onClick = onConfirmClicked) { label?.let { Text(it) } }
        },
        modifier = modifier,
        //The dismiss button is only present when it has a text.
        dismissButton = hint?.let { h ->
            { TextButton(onClick = { onCancel?.invoke() }) { Text(h) } }
        },
        //Do we have a title?
        title = title?.let { { Text(it) } },
        //Finally, is there a subtitle for the text?
        text = subtitle?.let { { Text(it) } }
    )

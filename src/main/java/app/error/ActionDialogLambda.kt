/*
 * Stores every argument of one ConfirmDialog call and repeats that call each time invoke receives
 * a composer, so the dialog is drawn again with the same callbacks, texts and modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.ConfirmDialog
import kotlin.jvm.functions.Function2

class ActionDialogLambda(
    private val onDismiss: () -> Unit,
    private val title: String,
    private val onConfirm: () -> Unit,
    private val modifier: Modifier,
    private val subtitle: String,
    private val label: String,
    private val hint: String,
    private val onAction: () -> Unit,
    private val changed: Int,
    private val changedTwo: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming Int is ignored; the first flags word is the stored changed value with bit 0
     * forced on, passed through updateChangedFlags, while changedTwo goes through as is.
     */
    override fun invoke(composer: Composer?, p2: Int) {
        ConfirmDialog(
            onDismiss,
            title,
            onConfirm,
            modifier,
            subtitle,
            label,
            hint,
            onAction,
            composer,
            updateChangedFlags(changed or 0x1),
            changedTwo
        )
    }
}

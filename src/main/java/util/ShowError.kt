/*
 * Shows an error in a dialog.
 */
package util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import sc.stamp.appmaker.template.R

/**
 * Shows the error's message in a dialog with an OK button, and runs [onDismiss] once the dialog
 * is closed. Nothing is shown once the activity is finishing.
 */
fun Activity.showError(error: Throwable, onDismiss: () -> Unit = {}) {
    // Skipped while finishing, and then onDismiss is not called either.
    if (isFinishing) {
        return
    }
    // A null button listener still closes the dialog, which then runs onDismiss; back and outside
    // taps reach it the same way.
    AlertDialog.Builder(this)
        .setMessage(error.errorMessage(this))
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

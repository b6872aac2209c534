package util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import sc.stamp.appmaker.template.R

/** Shows the error's message in a dialog with an OK button; nothing is shown once finishing. */
fun Activity.showError(error: Throwable) {
    if (isFinishing) {
        return
    }
    AlertDialog.Builder(this)
        .setMessage(error.errorMessage(this))
        .setPositiveButton(R.string.ok, null)
        .show()
}

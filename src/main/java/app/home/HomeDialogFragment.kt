/*
 * A dialog fragment with a fixed message and one OK button.
 */
package app.home

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The notice the main screen raises over home; it closes with its OK button. */
class HomeDialogFragment : DialogFragment() {
    /**
     * A null listener on the positive button means OK only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.home_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}

/*
 * Builds an AlertDialog whose whole body is an indeterminate circular indicator centred in a
 * padded frame.
 */
package app.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.progressindicator.CircularProgressIndicator

/** A blocking spinner shown while work runs; callers add it under the tag "progress_dialog". */
class ProgressDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 24 dp in pixels, truncated: at density 2.75 this is 66, and at 1.33 it is 31.
        val padding = (24 * resources.displayMetrics.density).toInt()
        val content = FrameLayout(context).apply {
            setPadding(padding, padding, padding, padding)
            // WRAP_CONTENT with Gravity.CENTER keeps the indicator at its own size in the middle
            // of the frame.
            addView(
                CircularProgressIndicator(context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
        return AlertDialog.Builder(context).setView(content).create()
    }
}

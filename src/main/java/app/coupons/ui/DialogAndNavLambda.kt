/*
 * Runs one of several single-argument callbacks chosen by kind, casting target and value to the
 * types that kind expects; a mismatched pair throws a ClassCastException. Kind 0 stores a measured
 * height, 3 shows or dismisses a progress dialog, and 4 hides or fades in the bottom navigation.
 * Every other kind shows an error with a callback that finishes the code reader activity.
 */
package app.coupons.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.fragments.ProgressDialogFragment
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.codereader.CodeReaderActivity
import sc.stamp.appmaker.template.ui.web.WebFragment
import util.showError

// Merged single-argument callbacks; [kind] selects the body that runs.
class DialogAndNavLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any, Any> {
    /**
     * Every kind returns Unit.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            // Only the height of the measured size is kept.
            0 -> (target as MutableIntState).intValue = (value as IntSize).height
            3 -> {
                val manager = (target as WebFragment).childFragmentManager
                if (value as Boolean) {
                    // A dialog already found under the tag is kept, so a repeated true adds no
                    // second one.
                    if (manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment == null) {
                        val fragment = ProgressDialogFragment().apply {
                            // Back presses and outside taps cannot dismiss it; only a later false
                            // value does.
                            isCancelable = false
                        }
                        // commitAllowingStateLoss lets the add go through after the host state is
                        // saved, where commit would throw.
                        manager.beginTransaction().add(fragment, "progress_dialog").commitAllowingStateLoss()
                    }
                } else {
                    (manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment)?.dismissAllowingStateLoss()
                }
            }
            4 -> {
                val show = value as Boolean
                val binding = (target as TemplateActivity).binding
                // Hiding is immediate with no animation. Showing fades in only when the bar is not
                // already visible, so repeated false values do not replay the fade.
                if (show) {
                    binding.bottomNav.visibility = View.GONE
                } else if (binding.bottomNav.visibility != View.VISIBLE) {
                    binding.bottomNav.startAnimation(
                        AnimationUtils.loadAnimation(binding.bottomNav.context, sc.stamp.appmaker.R.anim.fade_in)
                    )
                    binding.bottomNav.visibility = View.VISIBLE
                }
            }
            else -> {
                val activity = target as CodeReaderActivity
                activity.showError(value as Throwable) { activity.finish() }
            }
        }
        return Unit
    }
}

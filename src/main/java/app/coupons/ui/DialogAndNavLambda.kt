package app.coupons.ui

import D.C_2
import D.n_2
import F.F_2
import J.M_2
import J.q0_2
import J0.j_2
import android.view.View
import android.view.animation.AnimationUtils
import app.fragments.ProgressDialogFragment
import s7.H_2
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.codereader.CodeReaderActivity
import sc.stamp.appmaker.template.ui.web.WebFragment

// Merged single-argument callbacks; [kind] selects the body that runs.
class DialogAndNavLambda(
    private val kind: Int,
    private val target: Any,
) : Function1<Any, Any> {
    /**
     * Kind 1 returns a new n_2 wrapping the target; every other kind returns Unit.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            // Only the low 32 bits of a are kept before the conversion to Int.
            0 -> (target as q0_2).l(((value as j_2).a and 0xffffffffL).toInt())
            1 -> return n_2(target as F_2)
            2 -> (target as M_2).a(value)
            3 -> {
                val manager = (target as WebFragment).childFragmentManager
                if (value as Boolean) {
                    // Checking the tag first means repeated true values never add a second
                    // progress dialog.
                    if (manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment == null) {
                        val transaction = androidx.fragment.app.a_2(manager)
                        val fragment = ProgressDialogFragment()
                        fragment.Y0 = false
                        fragment.d1_3?.setCancelable(false)
                        transaction.d(0, fragment, "progress_dialog", 1)
                        transaction.g(true)
                    }
                } else {
                    (manager.findFragmentByTag("progress_dialog") as? ProgressDialogFragment)?.g0(true, false)
                }
            }
            4 -> {
                val show = value as Boolean
                val binding = (target as TemplateActivity).binding
                // True hides the bottom bar at once. False fades it in only when it is not already
                // visible, so repeated false values don't restart the animation.
                if (show) {
                    binding.bottomNav.visibility = View.GONE
                } else if (binding.bottomNav.visibility != View.VISIBLE) {
                    binding.bottomNav.startAnimation(
                        AnimationUtils.loadAnimation(binding.bottomNav.context, sc.stamp.appmaker.R.anim.fade_in)
                    )
                    binding.bottomNav.visibility = View.VISIBLE
                }
            }
            else -> H_2.W(target as CodeReaderActivity, value as Throwable, C_2(5, target), 2)
        }
        return Unit
    }
}

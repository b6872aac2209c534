/*
 * Implements a single untyped function type whose behaviour is picked by kind. Kind 5 shows the
 * home dialog on a TemplateActivity, kind 6 replaces one field of the User held in Compose state,
 * and other kinds open social profile registration from a Shopify web view fragment. Every branch
 * returns Unit.
 */
package app.home

import android.content.Intent
import androidx.compose.runtime.MutableState
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import sc.stamp.appmaker.template.ui.account.SocialPlusProfileRegisterActivity

// One callback type for several behaviours; [kind] selects what runs on [target].
class HomeCallback(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * The MutableState cast checks only the state type; a wrong value type fails later, when
     * state.value is used as a User.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val target = this.target
        // Each kind requires a matching target and arg type, and a mismatch throws
        // ClassCastException. Any kind other than 5 and 6 falls to the else branch, which needs a
        // ShopifyWebViewFragment.
        return when (kind) {
            5 -> {
                // arg must be a Boolean, and false does nothing.
                val show = arg as Boolean
                if (show) {
                    val manager = (target as TemplateActivity).supportFragmentManager
                    // The tag lookup skips adding the dialog while one with the same tag is
                    // already in the fragment manager.
                    if (manager.findFragmentByTag(HomeDialogFragment::class.java.simpleName) == null) {
                        val dialog = HomeDialogFragment()
                        manager.beginTransaction()
                            .add(dialog, HomeDialogFragment::class.java.simpleName)
                            .commit()
                    }
                }
                Unit
            }
            6 -> {
                val state = target as MutableState<User>
                val user = state.value
                // copy takes arguments by position, so the first eleven properties are passed back
                // unchanged and only the twelfth is set to arg, which must be a non-null String.
                state.value = user.copy(
                    user.component1(),
                    user.component2(),
                    user.component3(),
                    user.component4(),
                    user.component5(),
                    user.component6(),
                    user.component7(),
                    user.component8(),
                    user.component9(),
                    user.component10(),
                    user.component11(),
                    arg as String
                )
                Unit
            }
            else -> {
                // arg is ignored here; nothing starts if the fragment has no activity or the
                // identifier is still null, while a null email is passed through as is.
                val fragment = target as ShopifyWebViewFragment
                val activity = fragment.activity
                if (activity != null) {
                    val identifier = fragment.viewModel.socialPlusIdentifier.value
                    if (identifier != null) {
                        val email = fragment.viewModel.initialEmail.value
                        val intent = Intent(activity, SocialPlusProfileRegisterActivity::class.java)
                        intent.putExtra("sc.stamp.appmaker.template.social_plus_identifier", identifier)
                        intent.putExtra("sc.stamp.appmaker.template.social_plus_initial_email", email)
                        fragment.startActivity(intent)
                    }
                }
                Unit
            }
        }
    }
}

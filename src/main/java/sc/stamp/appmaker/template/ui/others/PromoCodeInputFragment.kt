/*
 * Hosts the promotion-code screen in a ComposeView: a screen object built once with this fragment
 * draws inside the scaffold, and the fragment offers navigation to the user's own promotion
 * screen.
 */
package sc.stamp.appmaker.template.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.promo.coupon.PromoCodeInputAction
import di.viewModelFactory
import theme.Scaffold

/** Lets the user enter a promotion code; arguments: "title" (screen title). */
class PromoCodeInputFragment : Fragment() {

    val viewModel: PromoCodeInputViewModel by viewModels { viewModelFactory() }

    /**
     * Created with the fragment instance, so the same object serves every view this fragment
     * creates.
     */
    private val screen = PromoCodeInputScreen(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(null, false, false, null) {
                    screen()
                }
            }
        }
    }

    /** Opens the user's own promotion (referral) screen. */
    fun openUserPromotion() {
        // Forwards the "title" argument, or an empty string when the arguments or the title are
        // missing.
        findNavController().navigate(PromoCodeInputAction(arguments?.getString("title").orEmpty()))
    }
}

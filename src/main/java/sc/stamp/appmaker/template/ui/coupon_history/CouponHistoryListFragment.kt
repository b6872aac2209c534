/*
 * Hosts the coupon history screen in a ComposeView. The view's content wraps CouponHistoryBody,
 * bound to this fragment, in the theme Scaffold. The body reads the fragment's viewModel for its
 * coupon pages.
 */
package sc.stamp.appmaker.template.ui.coupon_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.call
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import couponhistory.CouponHistoryViewModel
import di.viewModelFactory
import theme.Scaffold

/**
 * The view model is kept by the fragment, so the coupons it holds outlive recreations of the view.
 */
class CouponHistoryListFragment : Fragment() {
    /**
     * Created lazily on first access, using the shared view model factory.
     */
    val viewModel: CouponHistoryViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which for a
        // fragment's view follows the view lifecycle.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent(
            composableLambdaInstance(-2083823707, true, { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // this is the fragment, so the body reaches viewModel through it; the fixed
                    // key keeps the body's identity across recompositions.
                    val body = composableLambda(composer, -852551748, true, CouponHistoryBody(this)) as @Composable () -> Unit
                    composer.call { Scaffold(
                        null, false, false, null,
                        body,
                    ) }
                }
            }) as @Composable () -> Unit,
        )
        return view
    }
}

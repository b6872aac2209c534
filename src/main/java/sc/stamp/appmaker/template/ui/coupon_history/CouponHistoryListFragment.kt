package sc.stamp.appmaker.template.ui.coupon_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import couponhistory.CouponHistoryViewModel

/**
 * Hosts the coupon history screen inside a ComposeView.
 */
class CouponHistoryListFragment : Fragment() {
    /**
     * Created lazily on first access, using the factory from L4.b_2.Q(this).
     */
    val viewModel: CouponHistoryViewModel by viewModels { L4.b_2.Q(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(Z())
        // Set before setContent, so this strategy governs when the composition is disposed.
        view.setViewCompositionStrategy(androidx.compose.ui.platform.M0_2.a_2.a)
        view.setContent(
            Q.d_2.c(-2083823707, { composer: J.i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.x()) {
                    composer.g()
                } else {
                    K3.a_2.a(
                        null, false, false, null,
                        Q.d_2.b(composer, -852551748, CouponHistoryBody(this)),
                        composer,
                        24576,
                    )
                }
            }, true),
        )
        return view
    }
}

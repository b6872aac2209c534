/*
 * Hosts the order list in Compose: the fragment builds a ComposeView whose content is
 * OrderListScreen, given the fragment itself, inside the app scaffold.
 */
package sc.stamp.appmaker.template.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import di.viewModelFactory
import theme.Scaffold

/**
 * The user's order history, paged, with pull-to-refresh.
 */
class OrderListFragment : Fragment() {

    /**
     * Scoped to this fragment, built by the shared factory, and created on first access.
     */
    val listViewModel: OrderListViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends, so it does not outlive
        // a view torn down on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Scaffold(null, false, false, null) {
                OrderListScreen(this@OrderListFragment)()
            }
        }
    }
}

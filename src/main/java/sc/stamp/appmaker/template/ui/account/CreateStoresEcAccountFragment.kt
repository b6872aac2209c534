/*
 * Hosts the StoresEc account-creation screen as Compose UI in a fragment, handing the fragment
 * itself to CreateStoresEcAccountContent rather than the view model.
 */
package sc.stamp.appmaker.template.ui.account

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

class CreateStoresEcAccountFragment : Fragment() {

    /**
     * Internal rather than private, so module code that holds this fragment, such as the content
     * below, can reach it; created lazily and scoped to this fragment.
     */
    internal val viewModel: CreateStoresEcAccountViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(null, false, false, null) {
                    CreateStoresEcAccountContent(fragment = this@CreateStoresEcAccountFragment)
                }
            }
        }
    }
}

/*
 * Hosts the account-creation screen as Compose UI inside a fragment and passes the fragment-scoped
 * CreateAccountViewModel to CreateAccountContent within the app Scaffold.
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

class CreateAccountFragment : Fragment() {

    /**
     * Scoped to this fragment, so the same instance outlives configuration changes;
     * viewModelFactory builds it with its dependencies.
     */
    private val viewModel: CreateAccountViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which ties it
            // to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Scaffold(null, false, false, null) {
                    CreateAccountContent(viewModel = viewModel)
                }
            }
        }
    }
}

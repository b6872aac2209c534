/*
 * Hosts the account-deletion screen as Compose UI in a fragment. It obtains DeleteAccountViewModel
 * inside the composition and shares it between a one-time side effect and the visible content, and
 * both also receive the fragment as parent.
 */
package sc.stamp.appmaker.template.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import di.viewModelFactory
import theme.Scaffold

class DeleteAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val fragment = this@DeleteAccountFragment
                // Resolved from the composition's ViewModelStoreOwner with the fragment's factory,
                // so recompositions get the same instance.
                val viewModel: DeleteAccountViewModel = viewModel(factory = fragment.viewModelFactory())
                // Keyed on Unit, so DeleteAccountEffect starts once when the content enters
                // composition and is cancelled when it leaves. It is not restarted on
                // recomposition.
                LaunchedEffect(Unit) {
                    DeleteAccountEffect(viewModel = viewModel, parent = fragment)
                }
                Scaffold(null, false, false, null) {
                    DeleteAccountContent(viewModel = viewModel, parent = fragment)
                }
            }
        }
    }
}

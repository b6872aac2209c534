/*
 * Shows the password reset screen by hosting ResetPasswordScreen in a ComposeView, with a view
 * model from ViewModelFactory scoped to this fragment.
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
import ui.BackgroundScreen
import viewmodel.ViewModelFactory

class ResetPasswordFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).also {
        // Disposes the composition along with the fragment's view lifecycle.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            BackgroundScreen {
                ResetPasswordScreen(viewModel = viewModel)
            }
        }
    }

    /**
     * The delegate is lazy, so the view model is created on its first read inside setContent, even
     * though it is declared after onCreateView.
     */
    private val viewModel by viewModels<ResetPasswordViewModel> { ViewModelFactory.create(this) }
}

/*
 * Hosts the log-in screen in a ComposeView and turns its callbacks into navigation. On success it
 * may open profile registration for the session's user, then returns RESULT_OK and finishes. The
 * forgot-password link moves to the reset screen through the navigation graph.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.AppConfig
import sc.stamp.appmaker.template.R
import ui.BackgroundScreen
import viewmodel.ViewModelFactory

/**
 * Log-in to the app's own account (R.id.to_login). A successful log-in ends the activity with
 * RESULT_OK.
 */
class LoginFragment : Fragment() {
    /**
     * viewModels keeps one LoginViewModel per fragment across configuration changes, built by
     * ViewModelFactory.create(this).
     */
    private val viewModel by viewModels<LoginViewModel> { ViewModelFactory.create(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it is
            // rebuilt each time a new view is created.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                BackgroundScreen {
                    // startIfIncomplete runs before finish(), so the profile screen is started
                    // while this activity is still alive.
                    LoginScreen(
                        viewModel = viewModel,
                        onSucceed = {
                            activity?.let { ProfileRegisterActivity.startIfIncomplete(it, AppConfig.configStore.session.user) }
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        },
                        onForgotPassword = { findNavController().navigate(R.id.to_reset_password) },
                    )
                }
            }
        }
}

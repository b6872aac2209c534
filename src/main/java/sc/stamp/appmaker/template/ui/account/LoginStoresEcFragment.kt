/*
 * Builds the STORES log-in screen inline in a ComposeView and drives it from
 * LoginStoresEcViewModel. Email and password are local Compose state that start empty each time
 * the view is created. The view model's state decides the rest: Loading disables input and shows a
 * spinner, Input shows the last error, and Success returns RESULT_OK and finishes the activity.
 * The forgot-password link is a ForgotPasswordAction bound to this fragment.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import sc.stamp.appmaker.template.R
import ui.BackgroundScreen
import viewmodel.ViewModelFactory

/**
 * Log-in to the STORES account (R.id.to_login_stores_ec_account). A successful log-in ends the
 * activity with RESULT_OK.
 */
class LoginStoresEcFragment : Fragment() {
    /**
     * viewModels keeps one view model per fragment across configuration changes, so a running
     * login survives rotation even though the typed text does not.
     */
    private val viewModel by viewModels<LoginStoresEcViewModel> { ViewModelFactory.create(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // Disposing with the view tree lifecycle ties the composition, and the remembered
            // fields, to the current view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                BackgroundScreen {
                    val state by viewModel.state.collectAsState()
                    var email by remember { mutableStateOf("") }
                    var password by remember { mutableStateOf("") }
                    // Keyed on state, so the effect runs once per new value; after detach,
                    // activity is null and nothing is finished.
                    LaunchedEffect(state) {
                        if (state is LoginStoresEcContract.State.Success) {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Computed inside the Column so it is read on each recomposition driven by
                        // the collected state.
                        val loading = state is LoginStoresEcContract.State.Loading
                        AccountTextField(email, { email = it }, stringResource(R.string.account_email), enabled = !loading)
                        AccountTextField(password, { password = it }, stringResource(R.string.account_password), password = true, enabled = !loading)
                        // Only Input carries an error, and Input(null) is the first state, so no
                        // error shows before an attempt.
                        ErrorText((state as? LoginStoresEcContract.State.Input)?.error)
                        if (loading) {
                            CircularProgressIndicator()
                        } else {
                            // The email is trimmed but the password is sent as typed; the button
                            // needs a non-blank email and a non-empty password.
                            Button(
                                onClick = { viewModel.login(email.trim(), password) },
                                enabled = email.isNotBlank() && password.isNotEmpty(),
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Text(stringResource(R.string.login_submit))
                            }
                        }
                        // The click handler is a ForgotPasswordAction created with this fragment
                        // as receiver; a new instance is built on each recomposition.
                        TextButton(
                            onClick = ForgotPasswordAction(0, this@LoginStoresEcFragment, LoginStoresEcFragment::class.java, "openForgotPassword", "openForgotPassword()V", 0),
                        ) {
                            Text(stringResource(R.string.login_forgot_password))
                        }
                    }
                }
            }
        }
}

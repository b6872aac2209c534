/*
 * Draws the log-in form for email, password and secret, and sends these values to LoginViewModel.
 * The fields are local Compose state seeded once from the view model's uiState. A local sending
 * flag is set on tap and cleared on every new state; while it is set, the fields are disabled and
 * a spinner replaces the button. A Succeed state calls onSucceed, and an Error state shows its
 * throwable.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.template.R

/**
 * Log-in form of the app's own account: email, password and the template's secret.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onSucceed: () -> Unit,
    onForgotPassword: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    var email by remember { mutableStateOf(state.email) }
    var password by remember { mutableStateOf(state.password) }
    var secret by remember { mutableStateOf(state.secret) }
    // sending is kept locally rather than derived from the state, because no UiState case here
    // marks a request in flight.
    var sending by remember { mutableStateOf(false) }

    // Each new state ends the request as far as the screen is concerned, so sending goes back to
    // false before onSucceed runs.
    LaunchedEffect(state) {
        sending = false
        if (state is LoginScreen.UiState.Succeed) onSucceed()
    }

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AccountTextField(email, { email = it }, stringResource(R.string.account_email), enabled = !sending)
        AccountTextField(password, { password = it }, stringResource(R.string.account_password), password = true, enabled = !sending)
        AccountTextField(secret, { secret = it }, stringResource(R.string.account_secret), enabled = !sending)
        // Only Error carries a throwable; Input, Confirm and Succeed show no error text.
        ErrorText((state as? LoginScreen.UiState.Error)?.throwable)
        if (sending) {
            CircularProgressIndicator()
        } else {
            // The button needs a non-blank email and any non-empty password; the secret may stay
            // empty, and no value is trimmed before sending.
            Button(
                onClick = {
                    sending = true
                    viewModel.dispatchLoginRequest(email, password, secret)
                },
                enabled = email.isNotBlank() && password.isNotEmpty(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.login_submit))
            }
        }
        TextButton(onClick = onForgotPassword) {
            Text(stringResource(R.string.login_forgot_password))
        }
    }
}

object LoginScreen {
    /**
     * Every state carries the values of the form.
     */
    sealed class UiState {
        /**
         * These values are non-null, so they can seed the fields directly without orEmpty().
         */
        abstract val email: String
        abstract val password: String
        abstract val secret: String

        data class Input(override val email: String, override val password: String, override val secret: String) : UiState()

        /**
         * Confirm gets no handling of its own in this screen beyond clearing sending.
         */
        data class Confirm(override val email: String, override val password: String, override val secret: String) : UiState()

        data class Succeed(override val email: String, override val password: String, override val secret: String) : UiState()

        data class Error(
            override val email: String,
            override val password: String,
            override val secret: String,
            val throwable: Throwable,
        ) : UiState()
    }
}

/*
 * Draws the password reset form from ResetPasswordViewModel's state. Input shows the email field,
 * any error and the send button; Loading shows only a spinner; Sent replaces everything with a
 * confirmation text. The email is local Compose state, so it is still filled in when a failure
 * returns the screen to Input.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sc.stamp.appmaker.template.R

@Composable
fun ResetPasswordScreen(viewModel: ResetPasswordViewModel) {
    val state by viewModel.uiState.collectAsState()
    var email by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The when covers every case of the sealed UiState, so adding a state requires a branch
        // here.
        when (val current = state) {
            ResetPasswordScreen.UiState.Sent -> Text(stringResource(R.string.reset_password_sent))
            ResetPasswordScreen.UiState.Loading -> CircularProgressIndicator()
            is ResetPasswordScreen.UiState.Input -> {
                AccountTextField(email, { email = it }, stringResource(R.string.account_email))
                ErrorText(current.error)
                // The button needs a non-blank email and sends it trimmed; for example, " a@b "
                // goes out as "a@b".
                Button(
                    onClick = { viewModel.send(email.trim()) },
                    enabled = email.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.reset_password_submit))
                }
            }
        }
    }
}

object ResetPasswordScreen {
    sealed class UiState {
        data class Input(val error: Throwable?) : UiState()
        data object Loading : UiState()
        data object Sent : UiState()
    }
}

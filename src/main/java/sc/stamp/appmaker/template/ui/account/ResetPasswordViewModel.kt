/*
 * Sends the reset mail request in the view model scope and reports Loading, then either Sent or
 * Input with the failure.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.source.UserRepository

class ResetPasswordViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow<ResetPasswordScreen.UiState>(ResetPasswordScreen.UiState.Input(null))
    val uiState: StateFlow<ResetPasswordScreen.UiState> = mutableState

    /**
     * Asks for the password reset mail to email.
     */
    fun send(email: String) {
        // A request that is already running turns further calls into no-ops, so repeated taps send
        // a single mail request.
        if (mutableState.value is ResetPasswordScreen.UiState.Loading) return
        mutableState.value = ResetPasswordScreen.UiState.Loading
        viewModelScope.launch {
            userRepository.resetPassword(email)
                .onSuccess { mutableState.value = ResetPasswordScreen.UiState.Sent }
                .onFailure { mutableState.value = ResetPasswordScreen.UiState.Input(it) }
        }
    }
}

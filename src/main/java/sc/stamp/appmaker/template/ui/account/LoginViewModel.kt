/*
 * Holds the login form state and performs an email login through UserRepository. save copies the
 * current values into Confirm. dispatchLoginRequest sends the credentials with the secret hashed
 * and ends in Succeed or Error, and either state keeps the values that were entered.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import sc.stamp.appmaker.data.source.UserRepository
import timber.log.Timber
import util.createHash

class LoginViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow<LoginScreen.UiState>(
        LoginScreen.UiState.Input(email = "", password = "", secret = "")
    )
    val uiState: StateFlow<LoginScreen.UiState> = mutableState

    /**
     * Copies the current email, password and secret into Confirm without validating them, whatever
     * state is current.
     */
    fun save() {
        mutableState.value = LoginScreen.UiState.Confirm(
            email = uiState.value.email,
            password = uiState.value.password,
            secret = uiState.value.secret,
        )
    }

    /**
     * No Loading state is set, so the state stays as it was until the request finishes.
     */
    fun dispatchLoginRequest(email: String, password: String, secret: String) {
        viewModelScope.launch {
            val body = LoginUserParameters.Data.Email(email, password)
            // Only the hashed secret goes to the repository, while the resulting states keep the
            // raw value.
            val hashedSecret = secret.createHash()
            userRepository.loginTemplate(body, hashedSecret)
                .onSuccess {
                    // Cleared before Succeed is published, so observers of Succeed come after this
                    // call.
                    AppRepository.instance.clearRepositories()
                    mutableState.value = LoginScreen.UiState.Succeed(
                        email = email,
                        password = password,
                        secret = secret,
                    )
                }
                .onFailure { ex ->
                    Timber.i(ex)
                    mutableState.value = LoginScreen.UiState.Error(
                        email = email,
                        password = password,
                        secret = secret,
                        throwable = ex,
                    )
                }
        }
    }
}

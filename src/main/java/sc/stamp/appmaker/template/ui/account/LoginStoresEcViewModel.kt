/*
 * Runs the STORES log-in request and publishes its progress as LoginStoresEcContract.State. On
 * success it drops the app's own session and stores the shop session cookie and its expiry when
 * the response carries one. It then clears cached repositories and only after that reports
 * Success, so observers reacting to Success see the new session.
 */
package sc.stamp.appmaker.template.ui.account

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepository

class LoginStoresEcViewModel(
    private val userRepository: StoresEcUserRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow<LoginStoresEcContract.State>(LoginStoresEcContract.State.Input(null))
    val state: StateFlow<LoginStoresEcContract.State> = mutableState

    /**
     * Logs in to the STORES account. As with account creation, the shop session the response
     * carries is saved to the WebView cookies with its expiry.
     */
    fun login(email: String, password: String) {
        // A login that is already running turns further calls into no-ops.
        if (mutableState.value is LoginStoresEcContract.State.Loading) return
        mutableState.value = LoginStoresEcContract.State.Loading
        viewModelScope.launch {
            userRepository.login(email, password)
                .onSuccess { result ->
                    AppConfig.configStore.session.clear()
                    // The app's session has just been cleared. A missing storesEcShopSid skips the
                    // cookie and expiry steps, but the flow still ends in Success.
                    result.meta.storesEcShopSid?.apply {
                        // The cookie is written through the shared CookieManager for the
                        // configured STORES domain, so WebView pages of that domain send it.
                        saveToCookie(CookieManager.getInstance(), AppConfig.configStore.current().storesEcDomain)
                        authRepository.setStoresEcLoginSessionExpirationAt(expiresAt)
                    }
                    // Clearing after the cookie and expiry are set means repositories reload under
                    // the new account.
                    AppRepository.instance.clearRepositories()
                    mutableState.value = LoginStoresEcContract.State.Success
                }
                .onFailure { mutableState.value = LoginStoresEcContract.State.Input(it) }
        }
    }
}

object LoginStoresEcContract {
    sealed class State {
        data class Input(val error: Throwable?) : State()
        data object Loading : State()
        data object Success : State()
    }
}

/*
 * Runs the account-creation request for a form that CreateStoresEcAccountViewModel has already
 * validated, and turns the result into the screen's state. On success it clears the stored session
 * and, when a STORES EC shop session comes back, writes it to the WebView cookie store for the
 * configured domain and records its expiry. It then publishes Success with the entered profile. On
 * failure it publishes Error with the same fields and the thrown error, using the view model's
 * public repositories and mutableState.
 */
package sc.stamp.appmaker.template.ui.account

import android.webkit.CookieManager
import app.di.AppConfig
import java.util.Date
import sc.stamp.appmaker.data.parameter.CreateUserParameters
import sc.stamp.appmaker.data.type.Gender

class CreateStoresEcAccountContinuation(
    private val viewModel: CreateStoresEcAccountViewModel,
    private val parameters: CreateUserParameters.Data.Full,
    private val email: String,
    private val gender: Gender,
    private val firstName: String,
    private val lastName: String,
    private val birthDate: Date,
    private val firstNameKana: String,
    private val lastNameKana: String
) {
    suspend operator fun invoke() {
        viewModel.userRepository.create(parameters, email).apply {
            onSuccess { result ->
                AppConfig.configStore.session.clear()
                // Without a shop sid, no cookie or expiry is saved, but the flow still ends in
                // Success.
                result.meta.storesEcShopSid?.apply {
                    val cookieManager = CookieManager.getInstance()
                    val domain = AppConfig.configStore.current().storesEcDomain
                    saveToCookie(cookieManager, domain)
                    // expiresAt belongs to the shop sid object, the receiver of apply.
                    viewModel.authRepository.setStoresEcLoginSessionExpirationAt(expiresAt)
                }
                viewModel.mutableState.value =
                    CreateStoresEcAccountContract.State.Success(
                        firstName,
                        lastName,
                        firstNameKana,
                        lastNameKana,
                        email,
                        birthDate,
                        gender
                    )
            }
            onFailure {
                viewModel.mutableState.value =
                    CreateStoresEcAccountContract.State.Error(
                        gender, firstName, lastName, birthDate, firstNameKana, lastNameKana,
                        email, throwable = it
                    )
            }
        }
    }
}

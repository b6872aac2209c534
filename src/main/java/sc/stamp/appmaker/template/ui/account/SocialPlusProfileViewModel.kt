/*
 * Holds the form for finishing a social-plus sign-in with an email, password, birthday and gender,
 * and runs the registration. update replaces the form and keeps the state as Input with no error.
 * register moves to Loading and registers with the nonce, email and password. It then saves the
 * birthday and gender on the returned user. The call ends in Registered, or goes back to Input
 * with the error.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import sc.stamp.appmaker.data.parameter.UpdateUserParameters
import sc.stamp.appmaker.data.source.SocialPlusRepository
import sc.stamp.appmaker.data.source.UserRepository

class SocialPlusProfileViewModel(
    private val userRepository: UserRepository,
    private val socialPlusRepository: SocialPlusRepository,
    nonce: String?
) : ViewModel() {
    /**
     * Only the nonce given at construction is filled in; the other form fields start null.
     */
    private val mutableState = MutableStateFlow<SocialPlusProfileContract.State>(
        SocialPlusProfileContract.State.Input(
            null,
            SocialPlusProfileContract.State.Form(nonce, null, null, null, null)
        )
    )
    val state: StateFlow<SocialPlusProfileContract.State> = mutableState

    fun update(form: SocialPlusProfileContract.State.Form) {
        // Any earlier error is dropped; a call during Loading also replaces Loading with Input.
        mutableState.value = SocialPlusProfileContract.State.Input(null, form)
    }

    /**
     * Creates the app account of the social-plus sign-in and saves its profile. A failure goes
     * back to Input with the error and the form as entered.
     */
    fun register() {
        val form = mutableState.value.form
        // A second register call while one is running does nothing.
        if (mutableState.value is SocialPlusProfileContract.State.Loading) return
        mutableState.value = SocialPlusProfileContract.State.Loading(form)
        viewModelScope.launch {
            // mapCatching turns a failed profile update, thrown by getOrThrow, into a failure of
            // the whole chain. A registered account whose profile save fails therefore still lands
            // in Input with the error.
            socialPlusRepository.register(form.nonce, form.email, form.password)
                .mapCatching { user ->
                    userRepository.update(
                        UpdateUserParameters.Data.Profile(user, birthday = form.birthday, gender = form.gender)
                    ).getOrThrow()
                }
                .onSuccess {
                    // Repositories are cleared before Registered is published.
                    AppRepository.instance.clearRepositories()
                    mutableState.value = SocialPlusProfileContract.State.Registered(form)
                }
                .onFailure { mutableState.value = SocialPlusProfileContract.State.Input(it, form) }
        }
    }
}

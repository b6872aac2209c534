/*
 * Holds the profile-edit form state as a StateFlow that starts as Input with three empty strings.
 * save moves a Succeed state, with its passwords and data, into Confirm.
 */
package sc.stamp.appmaker.template.ui.account

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepository
import timber.log.Timber

class ProfileEditViewModel(
    private val userRepository: StoresEcUserRepository,
    private val authRepository: AuthRepository,
) : androidx.lifecycle.ViewModel() {

    private val mutableState = MutableStateFlow<ProfileEditScreen.UiState>(
        ProfileEditScreen.UiState.Input("", "", "")
    )
    val uiState: StateFlow<ProfileEditScreen.UiState> = mutableState

    fun save() {
        val state = mutableState.value
        // For any other state, the state is left unchanged and the exception is only logged, never
        // thrown, so the caller gets no signal.
        if (state !is ProfileEditScreen.UiState.Succeed) {
            val ex = IllegalStateException("UiState must be `Succeed` but was $state")
            Timber.i(ex)
            return
        }
        mutableState.value = ProfileEditScreen.UiState.Confirm(
            state.currentPassword,
            state.newPassword,
            state.newPasswordReEntered,
            state.data,
        )
    }
}

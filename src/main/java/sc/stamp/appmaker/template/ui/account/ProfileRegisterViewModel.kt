/*
 * Keeps the profile registration state in a public MutableStateFlow and saves birthday and gender
 * through UpdateProfileContinuation, which receives this view model so it can write the state.
 * complete() moves the state to Completed after the saved profile has been shown.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.data.type.Gender

class ProfileRegisterViewModel(
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Public and mutable so the fragment's handlers and UpdateProfileContinuation can write it.
     */
    val mutableState = MutableStateFlow<ProfileRegisterScreen.UiState>(ProfileRegisterScreen.UiState.Initial)
    val uiState: StateFlow<ProfileRegisterScreen.UiState> = mutableState

    /**
     * Saves the chosen birthday and gender to draft's profile.
     */
    suspend fun selectData(draft: User, date: Date, gender: Gender) {
        // The continuation is built and invoked at once, and selectData suspends until it returns.
        UpdateProfileContinuation(draft, date, gender, this)()
    }

    /**
     * Ends registration once the saved profile has been shown.
     */
    fun complete() {
        mutableState.value = ProfileRegisterScreen.UiState.Completed
    }
}

package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.source.SocialPlusRepository
import sc.stamp.appmaker.data.source.UserRepository

class SocialPlusProfileViewModel(
    private val userRepository: UserRepository,
    private val socialPlusRepository: SocialPlusRepository,
    nonce: String?
) : ViewModel() {
    /**
     * Starts in Input with only the passed nonce filled in; the other form fields and the first
     * Input value stay null until entered.
     */
    private val mutableState = MutableStateFlow<SocialPlusProfileContract.State>(
        SocialPlusProfileContract.State.Input(
            null,
            SocialPlusProfileContract.State.Form(nonce, null, null, null, null)
        )
    )
    /**
     * Read-only view of mutableState, so callers outside the class cannot change the state.
     */
    val state: StateFlow<SocialPlusProfileContract.State> = mutableState
}

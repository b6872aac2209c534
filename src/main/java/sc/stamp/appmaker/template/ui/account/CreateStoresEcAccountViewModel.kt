package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepository

class CreateStoresEcAccountViewModel(
    val userRepository: StoresEcUserRepository,
    val authRepository: AuthRepository
) : ViewModel() {
    /**
     * Public and mutable so CreateStoresEcAccountContinuation can write results; all seven fields
     * start null.
     */
    val mutableState = MutableStateFlow<CreateStoresEcAccountContract.State>(
        CreateStoresEcAccountContract.State.Initial(null, null, null, null, null, null, null)
    )
    val state: StateFlow<CreateStoresEcAccountContract.State> = mutableState
}

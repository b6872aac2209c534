/*
 * Holds the state of account deletion and runs the delete request in the view model scope. The
 * state starts at Input with no error and becomes Loading while the request runs. It ends at
 * Deleted, or goes back to Input carrying the failure so the screen can show it and offer the
 * button again.
 */
package sc.stamp.appmaker.template.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import sc.stamp.appmaker.data.source.UserRepository

class DeleteAccountViewModel(
    private val userRepository: UserRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow<DeleteAccountContract.State>(DeleteAccountContract.State.Input(null))
    val state: StateFlow<DeleteAccountContract.State> = mutableState

    /**
     * Deletes the account of the logged-in user. Cached repositories are cleared before Deleted is
     * published.
     */
    fun delete() {
        // Calls made while a request is running are dropped, so a double tap sends a single
        // delete.
        if (mutableState.value is DeleteAccountContract.State.Loading) return
        mutableState.value = DeleteAccountContract.State.Loading
        viewModelScope.launch {
            userRepository.delete()
                .onSuccess {
                    AppRepository.instance.clearRepositories()
                    mutableState.value = DeleteAccountContract.State.Deleted
                }
                .onFailure { mutableState.value = DeleteAccountContract.State.Input(it) }
        }
    }
}

object DeleteAccountContract {
    sealed class State {
        /**
         * error is null before any attempt and holds the last failure after one.
         */
        data class Input(val error: Throwable?) : State()
        data object Loading : State()
        data object Deleted : State()
    }
}

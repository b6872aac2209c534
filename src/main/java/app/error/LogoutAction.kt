package app.error

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Logs out and signals completion. */
class LogoutAction(val viewModel: ErrorViewModel) : () -> Unit {

    /** Logs out and emits logout event. */
    override fun invoke() {
        // Returns at once; logout runs in viewModelScope and is cancelled if the ViewModel is
        // cleared.
        this.viewModel.viewModelScope.launch(block = LogoutCoroutine(this.viewModel))
    }

}

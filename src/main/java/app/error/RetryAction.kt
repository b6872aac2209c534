package app.error

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Retries by reloading the point card and invoking the retry action. */
class RetryAction(val viewModel: ErrorViewModel, val onRetry: () -> Unit,) : () -> Unit {

    /** Reloads point card and triggers the given retry action. */
    override fun invoke() {
        // Loading is set before the coroutine starts, so it stays shown until getPointCard
        // returns.
        this.viewModel._uiState.value = ErrorScreen.UiState.Loading
        this.viewModel.viewModelScope.launch(block = LoadPointCardCoroutine(this.viewModel))
        // onRetry runs at once, without waiting for the point card load.
        this.onRetry.invoke()
    }

}

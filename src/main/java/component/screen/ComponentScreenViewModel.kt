/*
 * Fetches a screen through ScreenRepository and publishes the outcome as a read-only StateFlow of
 * UiState values, starting at Initial. Each load moves to Loading, then to Success with the
 * result, or to an error state that keeps any previously shown screen.
 */
package component.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sc.stamp.appmaker.data.source.ScreenRepository

class ComponentScreenViewModel(
    private val screenRepository: ScreenRepository,
) : ViewModel() {
    private val _uiState =
        MutableStateFlow<ComponentScreenContract.UiState>(ComponentScreenContract.UiState.Initial)
    val uiState = _uiState.asStateFlow()

    /**
     * Each call starts its own coroutine in viewModelScope and cancels none, so overlapping loads
     * can finish in any order, and whichever completes last sets the final state.
     */
    fun load(
        token: String,
        screenId: String,
    ) {
        viewModelScope.launch {
            // Keep the currently shown screen while loading
            _uiState.value =
                ComponentScreenContract.UiState.Loading(_uiState.value.screen)
            screenRepository.getScreen(token = token, screenId = screenId)
                .onSuccess {
                    _uiState.value =
                        ComponentScreenContract.UiState.Success(it)
                }
                .onFailure {
                    // Reads the screen held by the Loading state set above; if an earlier screen
                    // exists, ErrorWithScreen keeps it visible, otherwise, as after Initial, plain
                    // Error is shown.
                    val previousData = uiState.value.screen
                    _uiState.value =
                        if (previousData != null) {
                            ComponentScreenContract.UiState.ErrorWithScreen(previousData, it)
                        } else {
                            ComponentScreenContract.UiState.Error(error = it)
                        }
                }
        }
    }
}

package app.error

import kotlinx.coroutines.CoroutineScope

/** Loads the point card into the UI state. */
class LoadPointCardCoroutine(val viewModel: ErrorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val pointCard = viewModel.pointCardRepository.getPointCard()
        // Loaded is set only if getPointCard returns; if it throws, the state stays as it was.
        viewModel._uiState.value = ErrorScreen.UiState.Loaded(pointCard)
    }
}

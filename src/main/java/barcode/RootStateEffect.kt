/*
 * Starts the first load only from Idle. load sets Loading at once, so running this again does not
 * reload.
 */
package barcode

import androidx.compose.runtime.State

/**
 * BarcodeCardScreen.Root 內的 effect：目前狀態為 Idle 時呼叫 viewModel.load() 開始載入。
 */
internal class RootStateEffect(
    private val viewModel: BarcodeCardViewModel,
    private val state: State<BarcodeCardScreen.BarcodeCardUiState>,
) {
    fun run() {
        if (state.value is BarcodeCardScreen.BarcodeCardUiState.Idle) {
            viewModel.load()
        }
    }
}

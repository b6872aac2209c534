/*
 * Returns the screen to Loaded using the data of the current state. When that state holds no data,
 * nothing changes.
 */
package barcode

/**
 * `viewModel::resetStateToLoaded` 的函式參照：
 * 若目前 uiState 帶有卡片資料，則將狀態設回 Loaded。
 */
internal class ResetStateFunction(
    private val viewModel: BarcodeCardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val existing = viewModel.uiState.value.loadedData() ?: return
        viewModel.mutableUiState.value = BarcodeCardScreen.BarcodeCardUiState.Loaded(existing)
    }
}

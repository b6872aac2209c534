/*
 * Refresh callback for pull-to-refresh that calls viewModel.load each time it is invoked.
 */
package barcode

/**
 * `viewModel::load` 的函式參照，下拉重新整理時呼叫 viewModel.load() 重新載入資料。
 */
internal class LoadFunction(
    private val viewModel: BarcodeCardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.load()
    }
}

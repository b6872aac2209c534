package barcode

import kotlinx.coroutines.CoroutineScope

/**
 * BarcodeCardViewModel.copyCode 啟動的 coroutine 本體：向 copyEvents 發出 true。
 */
internal class CopyCodeEffect(private val viewModel: BarcodeCardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // copyEvents has no replay or buffer. If nothing is collecting, this returns at once and
        // the event is lost. Otherwise it suspends until collectors take it.
        viewModel.copyEvents.emit(true)
    }
}

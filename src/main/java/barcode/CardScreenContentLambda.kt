/*
 * Recomposition entry for BarcodeCardScreen.CardContent. It stores the state, the six callbacks,
 * the modifier and the flags of one call, and replays them in the same order when invoked. The
 * changed argument of invoke is ignored in favour of the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.CardContent 的重組用 lambda：以相同參數重新呼叫 CardContent。
 */
internal class CardScreenContentLambda(
    private val screen: BarcodeCardScreen,
    private val state: BarcodeCardScreen.BarcodeCardUiState,
    private val onCopyCode: (String) -> Unit,
    private val onScan: () -> Unit,
    private val onCardSelected: (Data<PointCard>) -> Unit,
    private val onBack: (Data<PointCard>) -> Unit,
    private val onResetState: () -> Unit,
    private val onRetry: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get the low bit set and go through updateChangedFlags, so the replayed
        // call is not skipped as unchanged.
        val changed1 = updateChangedFlags(flags or 1)
        screen.CardContent(
            state,
            onCopyCode,
            onScan,
            onCardSelected,
            onBack,
            onResetState,
            onRetry,
            modifier,
            composer,
            changed1,
        )
    }
}

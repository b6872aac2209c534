package barcode

import J.m1_2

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
    private val modifier: androidx.compose.ui.e_2,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<J.i_2, Int, Unit> {
    /**
     * The changed argument is ignored. The recomposed call always gets the captured flags with the
     * lowest bit set, so every other stored argument must stay as it was first passed.
     */
    override fun invoke(composer: J.i_2, changed: Int) {
        val changed1 = m1_2.b(flags or 1)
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

/*
 * Recomposition entry for BarcodeCardScreen.CardScreen. It keeps the view model, the three
 * callbacks and the flags from one call, and calls CardScreen again with them, using the stored
 * flags rather than the changed value handed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.CardScreen 的重組用 lambda：以相同參數重新呼叫 CardScreen。
 */
internal class CardScreenLambda(
    private val screen: BarcodeCardScreen,
    private val viewModel: BarcodeCardViewModel,
    private val onBack: () -> Unit,
    private val onRankDescription: (String, String) -> Unit,
    private val onShare: (String, String) -> Unit,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other replay lambdas, the low bit is set on the stored flags before they are
        // passed on.
        val changed1 = updateChangedFlags(flags or 1)
        screen.CardScreen(
            viewModel,
            onBack,
            onRankDescription,
            onShare,
            composer,
            changed1,
        )
    }
}

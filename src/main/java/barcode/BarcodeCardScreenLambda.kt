/*
 * Recomposition entry for BarcodeCardScreen.Body. It stores every argument of one Body call and,
 * when invoked with a Composer, calls Body again with the same values. The changed argument of
 * invoke is ignored, and the flags captured at construction are passed on instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import sc.stamp.appmaker.data.ErrorData
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.Data

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.Body 的重組用 lambda：以相同參數重新呼叫 Body。
 */
internal class BarcodeCardScreenLambda(
    private val screen: BarcodeCardScreen,
    private val card: Data<PointCard>,
    private val error: ErrorData?,
    private val onCopyCode: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onCardClick: (Data<PointCard>) -> Unit,
    private val onRankClick: (Data<PointCard>) -> Unit,
    private val onRetry: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags get the low bit set before updateChangedFlags, the bit Compose uses to
        // make the replayed call run rather than be skipped.
        val changed1 = updateChangedFlags(flags or 1)
        screen.Body(card, error, onCopyCode, onBack, onCardClick, onRankClick, onRetry, modifier, composer, changed1)
    }
}

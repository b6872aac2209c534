/*
 * Recomposition entry for BarcodeCardScreen.ModifiedContent. It replays the stored modifier and
 * content together with two stored flag words.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package barcode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.ModifiedContent 的重組用 lambda：以相同參數重新呼叫 ModifiedContent。
 */
internal class CardScreenModifierLambda(
    private val screen: BarcodeCardScreen,
    private val modifier: androidx.compose.ui.Modifier,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, outerChanged: Int) {
        // Only the first flag word gets the low bit and updateChangedFlags. The second is passed
        // on unchanged, and outerChanged is not used.
        val changed1 = updateChangedFlags(this.changed or 1)
        screen.ModifiedContent(modifier, content, composer, changed1, this.changed1)
    }
}

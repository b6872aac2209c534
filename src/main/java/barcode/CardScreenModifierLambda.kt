package barcode

import J.m1_2

import kotlin.jvm.internal.Lambda

/**
 * BarcodeCardScreen.ModifiedContent 的重組用 lambda：以相同參數重新呼叫 ModifiedContent。
 */
internal class CardScreenModifierLambda(
    private val screen: BarcodeCardScreen,
    private val modifier: androidx.compose.ui.e_2,
    private val content: (J.i_2, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), Function2<J.i_2, Int, Unit> {
    /**
     * outerChanged is not used. Only the first stored flag gets the lowest bit set. The second is
     * passed through exactly as it was captured.
     */
    override fun invoke(composer: J.i_2, outerChanged: Int) {
        val changed1 = m1_2.b(this.changed or 1)
        screen.ModifiedContent(modifier, content, composer, changed1, this.changed1)
    }
}

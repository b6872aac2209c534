/*
 * Draws text in the given packed color at 10 sp, or tells the composer to skip when nothing
 * changed.
 */
package app.error

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.sp
import app.ui.Text

class OutlinedButtonLambda(
    private val text: String,
    private val color: Long,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is not read; p2 must be the Composer and p3 a Number holding the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Masked by 81, only the value 16 together with a skipping composer avoids drawing; for
        // example changed 0 gives 0, so the text is drawn.
        if ((changed and 81) != 16 || !composer.skipping) {
            val fontSize = 10.sp
            Text(
                text,
                null,
                color,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0x0C00,
                0,
                131058
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

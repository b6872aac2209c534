/*
 * Supplies the content body of a button or list slot, chosen by kind: kind 0 shows contents as
 * text, and any other kind hands contents to ListEntry as paging items. invoke reads the composer
 * from the second argument and the changed flags from the third. It then either draws or tells the
 * composer to skip the group.
 */
package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.paging.compose.LazyPagingItems
import app.ui.call
import kotlin.jvm.functions.Function3
import theme.ThemeColors

/**
 * kind decides how contents is cast, so a String must come with kind 0 and a LazyPagingItems with
 * any other kind.
 */
class ButtonContentLambda(
    private val kind: Int,
    private val contents: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The first argument is not read; a second argument that is not a Composer, or a third
        // that is not a Number, throws ClassCastException.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (kind == 0) {
            // Drawing is skipped only when the flags masked by 81 equal 16 and the composer allows
            // skipping; for example changed 17 gives 17 and 81 = 17, so the text is drawn.
            if ((changed and 81) != 16 || !composer.skipping) {
                val context = composer.consume(LocalContext)
                val useFixedColors = composer.consume(LocalInspectionMode)
                Color(0xFF4D4D4D)
                Color(0xFFB3B3B3)
                Color(0xFFA0A0A0)
                Color(0xFF333333)
                Color(0xFF969696)
                Color(0xFFCBCBCB)
                Color(0xFFE7E7E7)
                Color(0xFFF2F2F2)
                if (!useFixedColors) {
                    Color(ThemeColors.primaryColor(context))
                }
                if (useFixedColors) {
                    Color(0xFFF44336)
                } else {
                    Color(ThemeColors.errorColor(context))
                }
                // In inspection mode a fixed dark gray is used; otherwise the text color comes
                // from ThemeColors for the current context.
                val textColor = if (useFixedColors) {
                    Color(0xFF333333)
                } else {
                    Color(ThemeColors.textColor(context))
                }
                composer.call { Text(contents as String, color = textColor) }
                return
            }
            composer.skipToGroupEnd()
            return
        } else {
            if ((changed and 81) != 16 || !composer.skipping) {
                ListEntry(contents as LazyPagingItems<*>, null, composer, 70)
                return
            }
            composer.skipToGroupEnd()
            return
        }
    }
}

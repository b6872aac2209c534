package app.error

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.functions.Function3
import G.d3_2
import theme.ThemeColors

/**
 * Kind 0 shows contents as text, and any other kind renders it as a ListEntry.
 */
class ButtonContentLambda(
    private val kind: Int,
    private val contents: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The first argument is unused. The composer and the change flags arrive second and third.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (kind == 0) {
            // The body is skipped only when the flags equal 16 under mask 81 and the composer is
            // skipping. A set low bit always forces it to run.
            if ((changed and 81) != 16 || !composer.skipping) {
                val context = composer.consume(LocalContext)
                val useFixedColors = composer.consume(androidx.compose.ui.platform.s0_2.a_5) as Boolean
                E4.g_2.h(0xFF4D4D4D)
                E4.g_2.h(0xFFB3B3B3)
                E4.g_2.h(0xFFA0A0A0)
                val textColor = E4.g_2.h(0xFF333333)
                E4.g_2.h(0xFF969696)
                E4.g_2.h(0xFFCBCBCB)
                E4.g_2.h(0xFFE7E7E7)
                E4.g_2.h(0xFFF2F2F2)
                // useFixedColors chooses hard-coded colors over ThemeColors resolved from the
                // current context.
                if (!useFixedColors) {
                    E4.g_2.f(ThemeColors.primaryColor(context))
                }
                if (useFixedColors) {
                    E4.g_2.h(0xFFF44336)
                } else {
                    E4.g_2.f(ThemeColors.errorColor(context))
                }
                if (useFixedColors) {
                    E4.g_2.h(0xFF333333)
                } else {
                    E4.g_2.f(ThemeColors.textColor(context))
                }
                d3_2.b(contents as String, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                return
            }
            composer.skipToGroupEnd()
            return
        } else {
            if ((changed and 81) != 16 || !composer.skipping) {
                ListEntry(contents as Q1.b_2, null, composer, 70)
                return
            }
            composer.skipToGroupEnd()
            return
        }
    }
}

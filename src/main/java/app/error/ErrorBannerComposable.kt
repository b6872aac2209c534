/*
 * Draws label with the app Text composable, in one of three branches fixed by flags at
 * construction. Each branch first checks p2 and the composer's skipping state, and may skip the
 * whole group without drawing anything. Flags 0, and every value other than 1, run the same steps:
 * they read the body style from LocalAppTypography, the Context and the inspection-mode flag,
 * build a set of colors, and pass the body style recolored with one fixed color. Flags 1 passes no
 * style at all.
 */
package app.error

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui.Text
import theme.AppTypography
import theme.LocalAppTypography
import util.errorColor
import util.primaryColor
import util.surfaceColor

/** Shows [label] as text; [flags] 1 uses the default text style, any other value a gray app text style. */
class ErrorBannerComposable(val label: String, val flags: Int,) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 never picks the branch; inside the chosen branch it only decides whether drawing is
        // skipped.
        when (flags) {
            0 -> {
                // p2 is masked with 0xB before comparing; for example 2 and 6 both give 2, while 3
                // gives 3. Only then, and with p1.skipping true, p1.skipToGroupEnd() runs instead of drawing the
                // text.
                if ((p2 and 0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // consume reads the value provided for LocalAppTypography at this point in the
                    // tree; the cast fails if that value is not an AppTypography.
                    val textStyle = (p1.consume(LocalAppTypography) as AppTypography).body
                    // The Context is needed only for primaryColor, errorColor and surfaceColor
                    // below.
                    val context = p1.consume(LocalContext) as Context
                    // The inspection-mode flag selects which of the calls below run.
                    val isDarkTheme = p1.consume(LocalInspectionMode)
                    Color(4283256141L)
                    Color(4289967027L)
                    Color(4288716960L)
                    Color(4281545523L)
                    // Built the same way whatever isDarkTheme holds, so the text color does not
                    // follow the inspection-mode flag.
                    val buttonPrimaryTextColor = Color(4288059030L)
                    Color(4291546059L)
                    Color(4293388263L)
                    Color(4294111986L)
                    // primaryColor reads the context only when isDarkTheme is false.
                    if (!isDarkTheme) {
                        Color(primaryColor(context))
                    }
                    // True gives a fixed value; false reads errorColor from the context.
                    if (isDarkTheme) {
                        Color(4294198070L)
                    } else {
                        Color(errorColor(context))
                    }
                    // Same pattern with surfaceColor: the context is read only when isDarkTheme is
                    // false.
                    if (isDarkTheme) {
                        Color(4281545523L)
                    } else {
                        Color(surfaceColor(context))
                    }
                    // copy keeps the other fields of the body style, such as font settings, and
                    // replaces only the color.
                    val bannerTextStyle = textStyle.copy(color = buttonPrimaryTextColor)
                    // Only the label, the style and p1 vary; the other arguments are literals that
                    // match the call in the else branch exactly.
                    Text(
                        this.label,
                        null,
                        0L,
                        0L,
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
                        bannerTextStyle,
                        p1,
                        0,
                        0,
                        65534
                    )
                }
            }
            1 -> {
                // Same skip test as in the flags 0 branch: p2 = 6 with skipping true draws
                // nothing.
                if ((p2 and 0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Here the style argument is null, and nothing is consumed from
                    // LocalAppTypography, LocalContext or LocalInspectionMode.
                    Text(
                        this.label,
                        null,
                        0L,
                        0L,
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
                        p1,
                        0,
                        0,
                        131070
                    )
                }
            }
            else -> {
                // Reached for any flags other than 0 and 1, for example 2 or -1. It repeats the
                // flags 0 steps line for line, so the two branches only stay alike if they are
                // edited together.
                if ((p2 and 0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val textStyle = (p1.consume(LocalAppTypography) as AppTypography).body
                    val context = p1.consume(LocalContext) as Context
                    val isDarkTheme = p1.consume(LocalInspectionMode)
                    Color(4283256141L)
                    Color(4289967027L)
                    Color(4288716960L)
                    Color(4281545523L)
                    val buttonPrimaryTextColor = Color(4288059030L)
                    Color(4291546059L)
                    Color(4293388263L)
                    Color(4294111986L)
                    if (!isDarkTheme) {
                        Color(primaryColor(context))
                    }
                    if (isDarkTheme) {
                        Color(4294198070L)
                    } else {
                        Color(errorColor(context))
                    }
                    if (isDarkTheme) {
                        Color(4281545523L)
                    } else {
                        Color(surfaceColor(context))
                    }
                    val bannerTextStyle = textStyle.copy(color = buttonPrimaryTextColor)
                    Text(
                        this.label,
                        null,
                        0L,
                        0L,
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
                        bannerTextStyle,
                        p1,
                        0,
                        0,
                        65534
                    )
                }
            }
        }
    }
}

package app.error

import G.d3_2
import android.content.Context
import theme.AppTypography
import theme.LocalAppTypography
import util.errorColor
import util.primaryColor
import util.surfaceColor

/** Shows [label] as text; [flags] 1 uses the default text style, any other value a gray app text style. */
class ErrorBannerComposable(val label: String, val flags: Int,) : Function2<J.i_2, Int, Unit> {
    override fun invoke(p1: J.i_2, p2: Int) {
        // flags 0 and every value other than 1 run the same code; only 1 takes a different path.
        when (flags) {
            0 -> {
                // p2 is masked with 0xB before comparing; for example 2 and 6 both give 2, while 3
                // gives 3. Only then, and with p1.x() true, p1.g() runs instead of drawing the
                // text.
                if ((p2 and 0xB) == 2 && p1.x()) {
                    p1.g()
                } else {
                    // The body style from LocalAppTypography is the base of the banner style; the
                    // cast throws if another type is provided.
                    val textStyle = (p1.G(LocalAppTypography) as AppTypography).body
                    val context = p1.G(androidx.compose.ui.platform.O_2.b_4) as Context
                    // The dark-theme flag selects which of the calls below run.
                    val isDarkTheme = p1.G(androidx.compose.ui.platform.s0_2.a_5) as Boolean
                    E4.g_2.h(4283256141L)
                    E4.g_2.h(4289967027L)
                    E4.g_2.h(4288716960L)
                    E4.g_2.h(4281545523L)
                    val buttonPrimaryTextColor = E4.g_2.h(4288059030L)
                    E4.g_2.h(4291546059L)
                    E4.g_2.h(4293388263L)
                    E4.g_2.h(4294111986L)
                    if (!isDarkTheme) {
                        E4.g_2.f(primaryColor(context))
                    }
                    if (isDarkTheme) {
                        E4.g_2.h(4294198070L)
                    } else {
                        E4.g_2.f(errorColor(context))
                    }
                    if (isDarkTheme) {
                        E4.g_2.h(4281545523L)
                    } else {
                        E4.g_2.f(surfaceColor(context))
                    }
                    // Only the color argument differs from the defaults, and
                    // buttonPrimaryTextColor is a fixed constant, so the banner text color is the
                    // same in light and dark themes.
                    val bannerTextStyle = v0.A_2.a(textStyle, buttonPrimaryTextColor, 0L, null, null, 0L, null, null, 0L, null, null, 16777214)
                    // Apart from the label and bannerTextStyle, every argument is zero, null or
                    // false; the last argument is 65534 here, against 131070 in the flags 1
                    // branch.
                    d3_2.b(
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
                // This is the same check as in the other branches.
                if ((p2 and 0xB) == 2 && p1.x()) {
                    p1.g()
                } else {
                    // Passes null as the style argument, unlike the other branches.
                    d3_2.b(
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
                // This branch is identical to the flags 0 branch; editing only one makes flag 0
                // and other values render differently.
                if ((p2 and 0xB) == 2 && p1.x()) {
                    p1.g()
                } else {
                    val textStyle = (p1.G(LocalAppTypography) as AppTypography).body
                    val context = p1.G(androidx.compose.ui.platform.O_2.b_4) as Context
                    val isDarkTheme = p1.G(androidx.compose.ui.platform.s0_2.a_5) as Boolean
                    E4.g_2.h(4283256141L)
                    E4.g_2.h(4289967027L)
                    E4.g_2.h(4288716960L)
                    E4.g_2.h(4281545523L)
                    val buttonPrimaryTextColor = E4.g_2.h(4288059030L)
                    E4.g_2.h(4291546059L)
                    E4.g_2.h(4293388263L)
                    E4.g_2.h(4294111986L)
                    if (!isDarkTheme) {
                        E4.g_2.f(primaryColor(context))
                    }
                    if (isDarkTheme) {
                        E4.g_2.h(4294198070L)
                    } else {
                        E4.g_2.f(errorColor(context))
                    }
                    if (isDarkTheme) {
                        E4.g_2.h(4281545523L)
                    } else {
                        E4.g_2.f(surfaceColor(context))
                    }
                    val bannerTextStyle = v0.A_2.a(textStyle, buttonPrimaryTextColor, 0L, null, null, 0L, null, null, 0L, null, null, 16777214)
                    d3_2.b(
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

package style

import androidx.compose.runtime.Composer
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

/** The current app colours, read through [composer] by compiled-form code. */
fun appColors(composer: Composer): AppColors = composer.consume(LocalAppColors)

/** The current app typography, read through [composer] by compiled-form code. */
fun appTypography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

package app.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** Line height as a multiple of the font size (1.4f gives 1.4 lines). */
fun TextStyle.withLineHeight(multiplier: Float): TextStyle =
    if (fontSize.isSpecified) copy(lineHeight = (fontSize.value * multiplier).sp) else copy(lineHeight = multiplier.em)

/** Letter spacing in em (0.02f is 2% of the font size). */
fun TextStyle.withLetterSpacing(em: Float): TextStyle = copy(letterSpacing = em.em)

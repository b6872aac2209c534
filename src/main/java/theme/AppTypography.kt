/*
 * Derives every text style from one base size when the object is built, so changing baseSize means
 * building a new AppTypography. The locals give a default instance to code outside any provider.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text styles of the app, all derived from one base font size. */
@Immutable
class AppTypography(val baseSize: TextUnit = 16.sp) {
    val body: TextStyle = TextStyle(fontSize = baseSize)
    /**
     * With the default 16sp, this gives 16 × 0.75 = 12sp.
     */
    val caption: TextStyle = TextStyle(fontSize = baseSize * 0.75f)
    /**
     * With the default 16sp, this gives 20sp, in bold.
     */
    val title: TextStyle = TextStyle(fontSize = baseSize * 1.25f, fontWeight = FontWeight.Bold)
    val button: TextStyle = TextStyle(fontSize = baseSize, fontWeight = FontWeight.Bold)
    /**
     * With the default 16sp, this gives 14sp; action below is the same size in bold.
     */
    val link: TextStyle = TextStyle(fontSize = baseSize * 0.875f)
    val action: TextStyle = TextStyle(fontSize = baseSize * 0.875f, fontWeight = FontWeight.Bold)
}

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** The plain base style screens start from. */
@Immutable
class AppTextStyles(val base: TextStyle = TextStyle(fontSize = 14.sp))

/**
 * Not set by Scaffold, so readers get this 14sp default unless a caller provides one.
 */
val LocalAppTextStyles = staticCompositionLocalOf { AppTextStyles() }

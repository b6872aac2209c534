/*
 * Reads colours of the context's theme by delegating to functions in util; the object and the
 * top-level forms are two ways to reach the same values.
 */
package theme

import android.content.Context
import androidx.annotation.ColorInt

/** Colours of the current Android theme, as ARGB ints. */
object ThemeColors {
    @ColorInt
    fun primaryColor(context: Context): Int = util.primaryColor(context)

    @ColorInt
    fun errorColor(context: Context): Int = util.errorColor(context)

    @ColorInt
    fun textColor(context: Context): Int = util.textColor(context)
}

/** The theme's window background colour. */
@ColorInt
fun backgroundColor(context: Context): Int = util.surfaceColor(context)

/** The theme's colorPrimary. */
@ColorInt
fun primaryColor(context: Context): Int = util.primaryColor(context)

/** The theme's colorAccent. */
@ColorInt
fun secondaryColor(context: Context): Int = util.accentColor(context)

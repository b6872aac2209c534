/*
 * Reads five colours from the context's theme, each through themeColor, which returns a fixed ARGB
 * constant when the theme doesn't define the attribute.
 */
package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import sc.stamp.appmaker.template.R

@ColorInt
private fun themeColor(context: Context, @AttrRes attr: Int, @ColorInt fallback: Int): Int {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return fallback
    // resolveAttribute follows references, so a colour set through a resource leaves a nonzero
    // resourceId and is loaded with getColor, while a colour written inline in the theme has
    // resourceId 0 and its ARGB value in data.
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

/** The theme's colorPrimary as an ARGB int. */
@ColorInt
fun primaryColor(context: Context): Int = themeColor(context, R.attr.colorPrimary, 0xFF333333.toInt())

/** The theme's colorAccent as an ARGB int. */
@ColorInt
fun accentColor(context: Context): Int = themeColor(context, R.attr.colorAccent, 0xFFF44336.toInt())

/** The theme's primary text colour as an ARGB int. */
@ColorInt
fun textColor(context: Context): Int = themeColor(context, android.R.attr.textColorPrimary, 0xFF333333.toInt())

/** The theme's colorSurface as an ARGB int. */
@ColorInt
fun surfaceColor(context: Context): Int = themeColor(context, R.attr.colorSurface, 0xFFFFFFFF.toInt())

/** The theme's colorError as an ARGB int. */
@ColorInt
fun errorColor(context: Context): Int = themeColor(context, R.attr.colorError, 0xFFF44336.toInt())

/*
 * Builds the AppColors palette. In preview mode every field keeps the AppColors default. Otherwise
 * primary, error and text are read through the util colour helpers and wrapped in Color, and every
 * other field keeps its default.
 */
package app.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import theme.AppColors
import util.errorColor
import util.primaryColor
import util.textColor

/** The app palette; in inspection mode fixed colours stand in for the theme ones read from [context]. */
fun themeColors(context: Context, inPreview: Boolean): AppColors =
    if (inPreview) {
        AppColors()
    } else {
        AppColors(
            primary = Color(primaryColor(context)),
            error = Color(errorColor(context)),
            text = Color(textColor(context)),
        )
    }

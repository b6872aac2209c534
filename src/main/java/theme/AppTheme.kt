/*
 * Exposes the app's colours and typography as composition locals and wraps screens in them.
 * Scaffold fills the locals, taking colours from the Android theme unless they are passed in. It
 * then builds a Material theme whose primary and error colours match, so Material widgets and
 * AppTheme agree. AppTheme and appTextFieldColors read those locals back, so they only see app
 * values inside a Scaffold.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.theme.themeColors

/**
 * Static local: outside any provider it yields the default AppColors(), and changing the provided
 * value recomposes the whole providing subtree.
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }

/** The app's colours and typography as seen from the current composition. */
object AppTheme {
    val typography: AppTypography
        /**
         * ReadOnlyComposable lets callers read it without a group of their own.
         */
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
}

/**
 * Root of a Compose screen: provides the app's colours (from the Android theme), typography and a
 * Material theme whose primary colour follows them, on a plain surface.
 */
@Composable
fun Scaffold(
    colors: AppColors?,
    darkTheme: Boolean,
    inPreview: Boolean,
    typography: AppTypography?,
    content: @Composable () -> Unit,
) {
    // Without explicit colours they come from the context's theme, in preview form inside Android
    // Studio previews or when the caller says so.
    val appColors = colors ?: themeColors(LocalContext.current, inPreview || LocalInspectionMode.current)
    val appTypography = typography ?: AppTypography()
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalAppTypography provides appTypography,
    ) {
        // Light or dark Material colours are the base, but primary and error are always replaced
        // by the app's.
        val base = if (darkTheme) androidx.compose.material.darkColors() else androidx.compose.material.lightColors()
        MaterialTheme(colors = base.copy(primary = appColors.primary, error = appColors.error)) {
            // The surface is white even when darkTheme is true.
            Surface(modifier = Modifier.fillMaxSize(), color = Color.White, content = content)
        }
    }
}

/** Outlined text field colours in the app's palette. */
@Composable
fun appTextFieldColors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    textColor = AppTheme.colors.text,
    focusedBorderColor = AppTheme.colors.primary,
    unfocusedBorderColor = AppTheme.colors.border,
    cursorColor = AppTheme.colors.primary,
    errorBorderColor = AppTheme.colors.error,
)

/** The standard inner padding of a screen. */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 20.dp, vertical = 16.dp)

/*
 * Fills the space it is given and centres a spinner in the theme's primary colour while content
 * loads.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A full-size area with a centred progress indicator. */
@Composable
fun LoadingView(modifier: Modifier? = null) {
    // A null modifier falls back to the plain Modifier, so callers may pass null.
    Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}

package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** The painter [source] supplies, or a plain light-grey fill when it supplies none. */
@Composable
fun rememberPlaceholderPainter(source: () -> Any?): Painter =
    remember(source) { source() as? Painter ?: ColorPainter(Color(0xFFE7E7E7)) }

package app.error

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/// Displays a block of text with a separator below it.
///
/// @param text The text that we will display.
/// @param modifier The modifier to apply to the layout.
/// @param style The text style.  Its colour is also used for the divider.
/// @param dividerWidth How thick to make the separating divider.
@Composable
fun TextWithDivider(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    dividerWidth: Dp = 0.dp
) =
    Layout(
        content = {
            Text(text = text, modifier = Modifier.layoutId("text"), style = style)
            Divider(
                modifier = Modifier.layoutId("divider"),
                color = if (style.color == Color.Unspecified) Color.Black else style.color,
                thickness = dividerWidth
            )
        },
        modifier = modifier,
        measurePolicy = TwoPaneMeasurePolicy
    )

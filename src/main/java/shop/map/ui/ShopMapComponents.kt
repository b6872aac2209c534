/*
 * Holds the map's overlay buttons. ActionButton is written in the compiled calling form: it takes
 * the composer and change flags explicitly and opens and closes its own restart group around the
 * Material Button. LocationButton is an ordinary composable. Both buttons use a white background
 * so they stand out over the map.
 */
package shop.map.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.call
import theme.AppTheme

/**
 * The buttons drawn over the shop map.
 */
class ShopMapComponents {

    /**
     * A rounded white button with one line of text, e.g. "search this area".
     */
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Opens a restart group with a fixed key; it must be closed by the endRestartGroup call
        // below, or the composer's group stack is left unbalanced.
        val restart = composer.startRestartGroup(-1369502283)
        restart.call {
            Button(
                onClick = onClick,
                modifier = modifier.height(40.dp),
                shape = RoundedCornerShape(20.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            ) {
                // The label uses the body style, recoloured to the theme's primary text colour.
                Text(text = text, style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary))
            }
        }
        // A non-null scope means this group can be recomposed on its own; registering an object
        // that holds this instance and the same arguments lets Compose redraw just this button.
        restart.endRestartGroup()?.updateScope(LazyLayoutContent(this, text, onClick, modifier, changed))
    }

    /**
     * A round white button with the current-location icon.
     */
    @Composable
    fun LocationButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
        // RoundedCornerShape(50) is 50 percent of the size, so a square button becomes a circle.
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            content = ButtonIconContent,
        )
    }
}

/*
 * Runs one of three behaviours through a single two-argument function, chosen by kind: kind 0
 * shows value as text, kind 2 turns the my-location button of a GoogleMap on or off, and any other
 * kind draws a TextButton with value as its click handler and ButtonContents.LABEL as content.
 * What the arguments mean depends on kind, so each branch casts them itself.
 */
package app.error

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import androidx.compose.material.TextButton
import app.ui.call
import app.ui.Text
import com.google.android.gms.maps.GoogleMap
import ui.ButtonContents

class MapContentLambda(
    private val kind: Int,
    private val value: Any?,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the flags masked by 11 equal 2 and the composer allows skipping;
                // any other value draws the text.
                if ((changed and 11) != 2 || !composer.skipping) {
                    Text(
                        value as String,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // In this branch p1 is not read and p2 must be a Boolean rather than flags; value
                // must be a GoogleMap.
                val enabled = p2 as Boolean
                (value as GoogleMap).uiSettings.isMyLocationButtonEnabled = enabled
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 11) != 2 || !composer.skipping) {
                    val content = ButtonContents.LABEL
                    // value is cast to a click handler with no type check, so a wrong type fails
                    // when the button is drawn.
                    @Suppress("UNCHECKED_CAST")
                    composer.call { TextButton(value as Function0<Unit>, content = content) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

/*
 * Draws a TextButton whose label is ButtonContentLambda kind 0 showing text, wrapped by
 * composableLambda under a fixed key; a null onClick falls back to DefaultActions.NO_OP.
 */
package app.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.call
import kotlin.jvm.functions.Function2

class ButtonLambda(
    private val onClick: Function0<Unit>?,
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        // Skips only when the flags masked by 11 equal 2 and the composer allows skipping.
        if ((p2 and 11) != 2 || !composer.skipping) {
            composer.call { TextButton(
                onClick ?: DefaultActions.NO_OP,
                content = composableLambda(composer, -1080589271, true, ButtonContentLambda(0, text)) as @Composable RowScope.() -> Unit,
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

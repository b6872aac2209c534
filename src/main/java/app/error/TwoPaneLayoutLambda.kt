/*
 * Placement step for TwoPaneMeasurePolicy: puts the text at the top-left corner and the divider
 * directly beneath it, left-aligned.
 */
package app.error

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1

class TwoPaneLayoutLambda(
    private val textPlaceable: Placeable,
    private val dividerPlaceable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // text を上に
            textPlaceable.place(0, 0)
            // divider を下に
            val y = textPlaceable.height
            // With no gap, a text 40 high puts the divider at y = 40.
            dividerPlaceable.place(0, y)
        }
    }
}

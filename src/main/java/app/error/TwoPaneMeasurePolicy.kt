/*
 * Measures the children tagged text and divider, sizes the layout around both and hands their
 * placement to TwoPaneLayoutLambda.
 */
package app.error

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * text と divider を縦積み。
 * 横幅は大きい方に合わせ、縦はそのまま足す。
 */
object TwoPaneMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // If no child has either layoutId, error throws IllegalStateException; with duplicate ids
        // only the first match is measured, and untagged children are ignored.
        val textPlaceable = measurables.firstOrNull { it.layoutId == "text" }?.measure(constraints)
            ?: error("text not found")
        // divider は text と同じ幅で測る
        val dividerPlaceable = measurables.firstOrNull { it.layoutId == "divider" }
            ?.measure(constraints.copy(minWidth = textPlaceable.measuredWidth, maxWidth = textPlaceable.measuredWidth))
            ?: error("divider not found")
        // 横は2枚の最大値を取る
        val width = maxOf(textPlaceable.width, dividerPlaceable.width)
        // 縦は足し算
        val height = textPlaceable.height + dividerPlaceable.height

        // For example, text measured 120 by 40 and a divider forced to 120 by 1 give a layout 120
        // wide and 41 tall, with no alignment lines.
        return layout(width, height, emptyMap(), TwoPaneLayoutLambda(textPlaceable, dividerPlaceable) as Placeable.PlacementScope.() -> Unit)
    }
}

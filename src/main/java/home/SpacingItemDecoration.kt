/*
 * Computes each item's gutters from its adapter position. It reads the span size, span index and
 * row from the grid's span lookup. It then asks the rules whether the item's view type and span
 * size qualify.
 */
package home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gutters of [spacing] px around the items of a [spanCount]-span grid that one of [rules]
 * selects: every column gets the same width, and the first row also gets the top gutter.
 */
class SpacingItemDecoration(
    private val rules: Array<SpacingRule>,
    private val spacing: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one that is being removed, gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // Outside a GridLayoutManager, every item counts as filling the full width at span index
        // 0, and its position is used as its row.
        val spanSize = lookup?.getSpanSize(position) ?: spanCount
        val viewType = parent.adapter?.getItemViewType(position) ?: 0
        if (rules.none { it.appliesTo(viewType, spanSize) }) return

        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        // Left shrinks and right grows as the span index rises, so two neighbours together make
        // one gutter. For example, with spacing 30 and 3 spans, the columns get 30/10, 20/20 and
        // 10/30, which is 40 for each column.
        outRect.left = spacing - spanIndex * spacing / spanCount
        outRect.right = (spanIndex + spanSize) * spacing / spanCount
        if ((lookup?.getSpanGroupIndex(position, spanCount) ?: position) == 0) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}

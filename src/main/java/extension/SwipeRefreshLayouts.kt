/*
 * Adjusts where a SwipeRefreshLayout's spinner appears.
 */
package extension

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sc.stamp.appmaker.template.R

/** Moves the refresh spinner down by the screen's padding so it clears the content's top edge. */
fun SwipeRefreshLayout.setupPadding() {
    val padding = resources.getDimensionPixelSize(R.dimen.medium_padding)
    // Adds to the current offsets, so calling this twice shifts the spinner twice. For example,
    // with 16 px of padding, offsets of -40 and 64 become -24 and 80.
    setProgressViewOffset(false, progressViewStartOffset + padding, progressViewEndOffset + padding)
}

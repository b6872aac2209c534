/*
 * Answers, for one item's view type and span size, whether spacing applies to that item.
 */
package home

/** Chooses which grid items [SpacingItemDecoration] spaces, by the item's view type and span size. */
fun interface SpacingRule {
    fun appliesTo(viewType: Int, spanSize: Int): Boolean
}

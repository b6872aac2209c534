package spacing

import home.SpacingRule

/** Ready-made rules for home.SpacingItemDecoration. */
object SpacingRules {
    /** Spaces every item of the grid. */
    @JvmField
    val DEFAULT: SpacingRule = SpacingRule { _, _ -> true }
}

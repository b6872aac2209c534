@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sc.stamp.appmaker.template.ui.others.OthersAction
import sc.stamp.appmaker.template.ui.others.OthersScreen

// Merged two-argument composable bodies; [kind] selects the one that runs.
class ComposableLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val renderer: Any,
    private val modifier: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds kind 2, the action row for the others screen.
     */
    constructor(
        modifier: Modifier,
        renderer: OthersAction,
        changedFlags: Int,
    ) : this(changedFlags, 2, renderer, modifier)

    /**
     * Both kinds set bit 1 in the captured flags before passing them to updateChangedFlags, and
     * they ignore the changed argument.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        0 -> (renderer as CouponHistoryRenderer).renderScreen(
            modifier as Modifier,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
        else -> OthersScreen.ActionRow(
            modifier as Modifier,
            renderer as OthersAction,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}

package app.coupons.ui

import G.c1_2
import G.d3_2
import G.g3_2
import J.i_2
import J.m1_2
import androidx.compose.ui.e_2
import sc.stamp.appmaker.template.ui.others.OthersAction
import sc.stamp.appmaker.template.ui.others.OthersScreen

// Merged two-argument composable bodies; [kind] selects the one that runs.
class ComposableLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val renderer: Any,
    private val modifier: Any,
) : Function2<i_2, Int, Any> {
    /**
     * Builds kind 2, the action row for the others screen.
     */
    constructor(
        modifier: e_2,
        renderer: OthersAction,
        changedFlags: Int,
    ) : this(changedFlags, 2, renderer, modifier)

    /**
     * Kinds 0 and 2 set bit 1 in the captured flags before passing them to m1_2.b, and they ignore
     * the changed argument.
     */
    override fun invoke(composer: i_2, changed: Int): Any = when (kind) {
        0 -> (renderer as CouponHistoryRenderer).renderScreen(
            modifier as e_2,
            composer = composer,
            changed = m1_2.b(changedFlags or 1),
        )
        1 -> {
            // Only kind 1 tests the changed argument; the body is emitted whenever the mask test
            // fails or composer.x() is false.
            if ((changed and 0xb) == 2 && composer.x()) {
                composer.g()
            } else {
                d3_2.a(
                    (renderer as g3_2).i,
                    Q.d_2.b(composer, 181426554, c1_2(changedFlags, 0, modifier as Q.a_2)),
                    composer,
                    48,
                )
            }
        }
        else -> OthersScreen.ActionRow(
            modifier as e_2,
            renderer as OthersAction,
            composer = composer,
            changed = m1_2.b(changedFlags or 1),
        )
    }
}

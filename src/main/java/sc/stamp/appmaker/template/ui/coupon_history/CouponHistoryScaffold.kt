package sc.stamp.appmaker.template.ui.coupon_history

import kotlin.jvm.internal.Lambda

import sc.stamp.appmaker.data.UserCoupon

/**
 * Wraps the history content in a scaffold driven by the given scaffold state.
 */
class CouponHistoryScaffold(
    val scaffoldState: G.G1_2,
    val enabled: Boolean,
    val viewModel: Q1.b_2<UserCoupon>,
) : Lambda<Unit>(2), (J.i_2, Int) -> Unit {
    override fun invoke(
        composer: J.i_2,
        changed: Int,
    ) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.g()
        } else {
            // The content lambda is held under a fixed group key.
            val content = Q.d_2.b(composer, 2001554746, CouponHistoryContent(enabled, viewModel))
            G.u1_2.a(
                null, scaffoldState, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                content, composer, 0, 12582912, 131069,
            )
        }
    }
}

package sc.stamp.appmaker.template.ui.coupon_history

import kotlin.jvm.internal.Lambda

class CouponHistoryBody(
    val fragment: CouponHistoryListFragment,
) : Lambda<Unit>(2), (J.i_2, Int) -> Unit {
    override fun invoke(
        composer: J.i_2,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.x()) {
            composer.g()
        } else {
            // This is the state collected from fragment.viewModel.coupons, not the fragment's view
            // model.
            val viewModel = Q1.f_2.a(fragment.viewModel.coupons, composer)
            // Refreshing only while a reload runs over an already filled list
            val enabled = viewModel.e().a == P1.D_2.b_2.b && viewModel.d() > 0
            // One scaffold state for this composition, handed down to the scaffold.
            val scaffoldState = G.u1_2.c(composer)
            J.J_2.a(
                arrayOf<J.E0_2>(P8.c_2.a_5.b(P8.e_2(A0.e_2.H(16)))),
                Q.d_2.b(composer, 84163708, CouponHistoryScaffold(scaffoldState, enabled, viewModel)),
                composer,
                56,
            )
        }
    }
}

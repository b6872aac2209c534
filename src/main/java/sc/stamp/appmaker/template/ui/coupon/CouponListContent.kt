package sc.stamp.appmaker.template.ui.coupon

import android.content.Context

import couponlist.CouponListView

import kotlin.jvm.internal.Lambda

import sc.stamp.appmaker.data.UserCoupon

import x.p0_2

/**
 * Content slot of a padded scaffold: a box holding the pull-to-refresh gesture, the coupon list
 * and the refresh indicator drawn over it.
 */
class CouponListContent(
    val enabled: Boolean,
    val viewModel: Q1.b_2<UserCoupon>,
    val fragment: CouponListFragment,
) : Lambda<Unit>(3), (p0_2, J.i_2, Int) -> Unit {
    override fun invoke(
        padding: p0_2,
        composer: J.i_2,
        changed: Int,
    ) {
        // If the padding's change bits are unknown, they are filled from composer.D(padding), 4
        // for changed and 2 for unchanged. The body is skipped only when the masked bits equal 18
        // and the composer allows skipping.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.D(padding)) 4 else 2) else changed) and 0x5b) == 18 &&
            composer.x()
        ) {
            composer.g()
        } else {
            val viewModel = this.viewModel
            // Passing enabled here and to the indicator below keeps the gesture and the indicator
            // in step.
            val pullRefreshState = B0.r_2.l(enabled, RefreshCouponsAction(viewModel), composer)
            val companion = androidx.compose.ui.e_2.a_2.x
            // The pull-refresh gesture is applied first and the scaffold padding after it.
            val modifier = androidx.compose.foundation.layout.e_2.e(H.n_2.a(companion, pullRefreshState), padding)
            composer.h(733328855)
            val measurePolicy = x.j_2.c(U.a_2.a_3.a, false, composer)
            composer.h(-1323940314)
            val compositeKeyHash = composer.y()
            val localMap = composer.q()
            val constructor = o0.e_2.a_2.b_4
            val skippableContent = m0.w_2.b(modifier)
            // This type check runs before any node is created or reused.
            if (composer.C() !is J.d_2) {
                E5.e_2.u()
            }
            composer.w()
            // The node is created on first insertion and reused on later passes.
            if (composer.p()) {
                composer.c(constructor)
            } else {
                composer.r()
            }
            L4.b_2.c0(composer, o0.e_2.a_2.f_4, measurePolicy)
            L4.b_2.c0(composer, o0.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = o0.e_2.a_2.i
            // The key hash is written only on insertion or when it has changed.
            if (composer.p() || composer.i() != compositeKeyHash) {
                D.l_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E.f_2.f(0, skippableContent, J.T0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            // Bound to the fragment, so a tapped coupon goes to CouponListFragment.openCoupon.
            val openCoupon = OpenCouponReference(
                1, fragment, CouponListFragment::class.java, "openCoupon",
                "openCoupon(Lsc/stamp/appmaker/data/UserCoupon;)V", 0,
            )
            val items = this.viewModel
            val refresh = RefreshCouponListReference(0, items, Q1.b_2::class.java, "refresh", "refresh()V", 0)
            val listModifier = androidx.compose.foundation.layout.f_2.d(companion)
            // Drawn before the indicator, so the indicator sits above the list in the box.
            CouponListView.Content(items, openCoupon, refresh, listModifier, composer, 27656)
            val context = composer.G(androidx.compose.ui.platform.O_2.b_4) as Context
            val isDark = composer.G(androidx.compose.ui.platform.s0_2.a_5) as Boolean
            E4.g_2.h(4283256141L)
            E4.g_2.h(4289967027L)
            E4.g_2.h(4288716960L)
            E4.g_2.h(4281545523L)
            E4.g_2.h(4288059030L)
            E4.g_2.h(4291546059L)
            E4.g_2.h(4293388263L)
            E4.g_2.h(4294111986L)
            if (!isDark) {
                E4.g_2.f(U8.j_2.h(context))
            }
            // Dark mode uses a fixed colour. Light mode takes its colour from the context.
            val contentColor = if (isDark) E4.g_2.h(4294198070L) else E4.g_2.f(U8.j_2.f(context))
            if (isDark) {
                E4.g_2.h(4281545523L)
            } else {
                E4.g_2.f(U8.j_2.g(context))
            }
            val indicatorModifier = boxScope.a(U.a_2.a_3.b)
            H.i_2.a(enabled, pullRefreshState, indicatorModifier, 0L, contentColor, false, composer, 64)
            D.G_2.i(composer)
        }
    }
}

package sc.stamp.appmaker.template.ui.coupon_history

import android.content.Context

import couponhistory.CouponHistoryListView

import kotlin.jvm.internal.Lambda

import sc.stamp.appmaker.data.UserCoupon

import x.p0_2

/**
 * Scaffold content for the history screen: a box with pull-to-refresh, the history list and an
 * indicator drawn over it. Unlike the coupon list, it has no tap handler.
 */
class CouponHistoryContent(
    val enabled: Boolean,
    val viewModel: Q1.b_2<UserCoupon>,
) : Lambda<Unit>(3), (p0_2, J.i_2, Int) -> Unit {
    override fun invoke(
        padding: p0_2,
        composer: J.i_2,
        changed: Int,
    ) {
        // Unknown padding change bits are set from composer.D(padding): 4 for changed, 2 for
        // unchanged. The body is skipped only on 18 and when the composer allows it.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.D(padding)) 4 else 2) else changed) and 0x5b) == 18 &&
            composer.x()
        ) {
            composer.g()
        } else {
            val viewModel = this.viewModel
            // The gesture and the list each get their own reference, and both point to the same
            // refresh target.
            val onRefresh = RefreshCouponsFunction(0, viewModel, Q1.b_2::class.java, "refresh", "refresh()V", 0)
            val pullRefreshState = B0.r_2.l(enabled, onRefresh, composer)
            // The gesture is applied first and the padding after it.
            val modifier = androidx.compose.foundation.layout.e_2.e(
                H.n_2.a(androidx.compose.ui.e_2.a_2.x, pullRefreshState),
                padding,
            )
            composer.h(733328855)
            val measurePolicy = x.j_2.c(U.a_2.a_3.a, false, composer)
            composer.h(-1323940314)
            val compositeKeyHash = composer.y()
            val localMap = composer.q()
            val constructor = o0.e_2.a_2.b_4
            val skippableContent = m0.w_2.b(modifier)
            // This check runs before any node is created or reused.
            if (composer.C() !is J.d_2) {
                E5.e_2.u()
            }
            composer.w()
            // The node is created on first insertion and reused afterwards.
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
            val items = this.viewModel
            val refresh = RefreshCouponsCallback(0, items, Q1.b_2::class.java, "refresh", "refresh()V", 0)
            // Drawn before the indicator, so the indicator stays on top.
            CouponHistoryListView.Content(items, refresh, null, composer, 3080)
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
            // Dark mode uses a fixed colour. Light mode reads its colour from the context.
            val contentColor = if (isDark) E4.g_2.h(4294198070L) else E4.g_2.f(U8.j_2.f(context))
            if (isDark) {
                E4.g_2.h(4281545523L)
            } else {
                E4.g_2.f(U8.j_2.g(context))
            }
            val indicatorModifier = boxScope.a(U.a_2.a_3.b)
            // The enabled flag here matches the flag given to the gesture state.
            H.i_2.a(enabled, pullRefreshState, indicatorModifier, 0L, contentColor, false, composer, 64)
            D.G_2.i(composer)
        }
    }
}

/*
 * Lays out the coupon history screen with the app Scaffold and the remembered scaffold state. The
 * padding-taking content slot is a CouponHistoryContent built from the enabled flag and the paged
 * items.
 */
package sc.stamp.appmaker.template.ui.coupon_history

import app.ui.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.data.UserCoupon

class CouponHistoryScaffold(
    val scaffoldState: ScaffoldState,
    val enabled: Boolean,
    val viewModel: LazyPagingItems<UserCoupon>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Rebuilt each pass with the current enabled and items, while the fixed key lets the
            // composable lambda keep its identity.
            val content = composableLambda(composer, 2001554746, true, CouponHistoryContent(enabled, viewModel))
            Scaffold(
                null, scaffoldState, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                content, composer, 0, 12582912, 131069,
            )
        }
    }
}

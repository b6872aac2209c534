/*
 * Prepares the coupon history screen. It collects the fragment's coupons flow as paging items and
 * derives from them whether a reload is in progress. It also remembers a scaffold state, then
 * composes CouponHistoryScaffold with these values under an app typography built from 16.sp.
 */
package sc.stamp.appmaker.template.ui.coupon_history

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.call
import app.ui.callFor
import kotlin.jvm.internal.Lambda
import theme.AppTypography
import theme.LocalAppTypography

/**
 * Bound to the fragment only to reach its viewModel; everything else is derived during
 * composition.
 */
class CouponHistoryBody(
    val fragment: CouponHistoryListFragment,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The paging items must come first, because both the enabled flag and the scaffold
            // content read them.
            val viewModel = composer.callFor { fragment.viewModel.coupons.collectAsLazyPagingItems() }
            // Refreshing only while a reload runs over an already filled list
            val enabled = viewModel.loadState.refresh == LoadState.Loading && viewModel.itemCount > 0
            val scaffoldState = composer.callFor { rememberScaffoldState() }
            composer.call {
                // Provided around the scaffold, so every descendant that reads LocalAppTypography
                // gets the 16.sp-based typography rather than any outer value.
                CompositionLocalProvider(
                LocalAppTypography provides AppTypography(16.sp),
                composableLambda(currentComposer, 84163708, true, CouponHistoryScaffold(scaffoldState, enabled, viewModel)) as @Composable () -> Unit,
            ) }
        }
    }
}

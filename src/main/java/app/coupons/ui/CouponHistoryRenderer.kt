/*
 * Compose functions written against an explicit Composer. Each renderer opens a restart group with
 * its own key, draws through `call`, and on ending registers a lambda that re-runs it with the
 * same arguments when its scope is invalidated. `renderHistory` picks one of four views from the
 * paging refresh state and the item count, delegating the empty case to `renderScreen` with its
 * own restart group. `renderCoupon` hands each item to CouponCardView.
 */
package app.coupons.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.call
import components.ErrorView
import components.LoadingView
import coupon.CouponCardView
import java.io.IOException
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.R
import theme.AppTheme
import util.errorMessage

/**
 * Draws the used-coupon history: the paged list, or a loading, error or empty view in its place.
 */
object CouponHistoryRenderer {

    /**
     * The empty history: one centred line of text.
     */
    fun renderScreen(modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1187296418)
        restart.call {
            Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.coupon_history_empty),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.gray),
                )
            }
        }
        // `endRestartGroup` returns null when nothing was read that can change, and then no
        // restart lambda is kept; otherwise the lambda redraws this screen with the same modifier.
        restart.endRestartGroup()?.updateScope(ComposableLambda(changed, 0, this, modifier))
    }

    /**
     * Loading wins over error and error over empty, as in the point history. onBack reloads the
     * list from its first page.
     */
    fun renderHistory(
        couponState: LazyPagingItems<UserCoupon>,
        onBack: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(1752338079)
        // Only the refresh state is read, so errors while appending later pages do not reach these
        // branches.
        val refresh = couponState.loadState.refresh
        val isEmpty = couponState.itemCount == 0
        when {
            // The loading view replaces the list only while there are no items yet, so a refresh
            // over a filled list keeps the list on screen.
            refresh == LoadState.Loading && isEmpty -> restart.call { LoadingView(modifier) }
            // An error shows the error view even when items are present. An IOException is flagged
            // as a network error.
            refresh is LoadState.Error -> restart.call {
                ErrorView.Content(
                    isNetworkError = refresh.error is IOException,
                    message = refresh.error.errorMessage(LocalContext.current),
                    onRetry = onBack,
                )
            }
            // Passing `restart` as the composer nests the empty screen's own group inside this
            // one; `changed` 0 marks no argument as known unchanged.
            refresh is LoadState.NotLoading && isEmpty -> renderScreen(modifier, restart, 0)
            else -> restart.call { LazyColumn(modifier = modifier, content = CouponListLambda(couponState)) }
        }
        // The restart lambda captures every argument, `changed` included, so a recomposition
        // redraws from the same paging state.
        restart.endRestartGroup()?.updateScope(CouponHistoryLambda(this, couponState, onBack, modifier, changed))
    }

    /**
     * One used coupon, drawn as its card.
     */
    fun renderCoupon(coupon: UserCoupon, modifier: Modifier, composer: Composer, changed: Int) {
        // No group is opened here; the composer and `changed` go straight to the card.
        CouponCardView.Content(coupon, modifier, composer, changed)
    }
}

/*
 * Renders the paged list of available coupons as a composable that takes its composer and changed
 * flags explicitly. It uses the refresh load state to choose between a spinner, an error screen,
 * an empty message and the list. Each card is drawn through CouponCardView, and a footer row shows
 * append progress or an append error. The whole body runs in a restart group whose scope calls
 * Content again with the same inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package couponlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.error.LoadErrorItem
import app.ui.call
import components.ErrorView
import components.LoadingView
import coupon.CouponCardView
import coupon.ui.LazyItemContent
import java.io.IOException
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.template.R
import theme.AppTheme
import util.errorMessage

/**
 * The list of available coupons. Loading wins over error and error over empty; a tapped coupon
 * goes to onOpen.
 */
object CouponListView {

    fun Content(
        items: LazyPagingItems<UserCoupon>,
        onOpen: (UserCoupon) -> Unit,
        onRefresh: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(1470235604)
        restart.call {
            val refresh = items.loadState.refresh
            val isEmpty = items.itemCount == 0
            when {
                // The spinner shows only while nothing has loaded yet; a refresh over existing
                // items keeps the list on screen.
                refresh == LoadState.Loading && isEmpty -> LoadingView(modifier)
                // A refresh error wins over cached items. An IOException counts as a network
                // error, other errors pass on their message, and retry calls onRefresh.
                refresh is LoadState.Error -> ErrorView.Content(
                    isNetworkError = refresh.error is IOException,
                    message = refresh.error.errorMessage(LocalContext.current),
                    onRetry = onRefresh,
                )
                // The empty text appears only after a finished load with no items, so an empty
                // list that is still loading never shows it.
                refresh is LoadState.NotLoading && isEmpty -> Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.coupon_list_empty),
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.gray),
                    )
                }
                else -> LazyColumn(modifier = modifier) {
                    // Keys come from coupon ids, so rows keep their identity as pages arrive. A
                    // null placeholder at an index draws nothing.
                    items(count = items.itemCount, key = items.itemKey { it.id }) { index ->
                        val coupon = items[index]
                        if (coupon != null) {
                            CouponCardView.Content(
                                coupon,
                                Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp).clickable { onOpen(coupon) },
                                currentComposer,
                                0,
                            )
                        }
                    }
                    // Adds at most one footer row: a spinner while the next page loads, or an
                    // error row after a failed append, and nothing otherwise.
                    if (items.loadState.append == LoadState.Loading) {
                        item { LazyItemContent() }
                    } else if (items.loadState.append is LoadState.Error) {
                        item { LoadErrorItem(items, null, currentComposer, 0) }
                    }
                }
            }
        }
        // On restart, Content runs again with the same inputs and with the lowest changed bit set
        // before updateChangedFlags.
        restart.endRestartGroup()?.updateScope { c, _ ->
            Content(items, onOpen, onRefresh, modifier, c, updateChangedFlags(changed or 1))
        }
    }
}

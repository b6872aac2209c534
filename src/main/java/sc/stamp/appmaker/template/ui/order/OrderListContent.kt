/*
 * Draws the order list as Scaffold content. invoke wraps the list in a pull-to-refresh box with
 * the indicator on top, and OrderList picks what to show from the paging load state. The
 * refreshing flag comes from the caller, while pulling calls refresh on the paging items. Each row
 * shows an order's title and its order time.
 */
package sc.stamp.appmaker.template.ui.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import components.ErrorView
import components.LoadingView
import java.io.IOException
import sc.stamp.appmaker.data.Order
import sc.stamp.appmaker.template.R
import theme.AppTheme
import util.errorMessage
import util.formatDate

/**
 * Scaffold content of the order list: a box with pull-to-refresh, the orders and the refresh
 * indicator drawn over them.
 */
class OrderListContent(
    private val refreshing: Boolean,
    private val orders: LazyPagingItems<Order>,
    private val fragment: OrderListFragment,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Pulling calls orders.refresh, but the indicator follows the refreshing flag passed in,
        // so it stops only once the caller passes false.
        val refreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = { orders.refresh() })
        Box(modifier = Modifier.pullRefresh(refreshState).padding(padding)) {
            OrderList(Modifier.fillMaxSize())
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }

    /**
     * Loading wins over error and error over empty; a failed refresh replaces the rows with the
     * error view.
     */
    @Composable
    private fun OrderList(modifier: Modifier) {
        val refresh = orders.loadState.refresh
        val isEmpty = orders.itemCount == 0
        // Example: a reload over 15 orders skips the first branch and keeps its rows, while a
        // finished load with 0 orders shows the empty text.
        when {
            refresh == LoadState.Loading && isEmpty -> LoadingView(modifier)
            // An IOException marks the failure as a network error. Retry reruns only the failed
            // load. This branch is not given the modifier.
            refresh is LoadState.Error -> ErrorView.Content(
                isNetworkError = refresh.error is IOException,
                message = refresh.error.errorMessage(LocalContext.current),
                onRetry = { orders.retry() },
            )
            isEmpty -> Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.empty_order_list),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.gray),
                )
            }
            else -> LazyColumn(modifier = modifier) {
                // Keyed by order id, so rows keep their identity across pages; a null placeholder
                // draws nothing for that index.
                items(count = orders.itemCount, key = orders.itemKey { it.id }) { index ->
                    val order = orders[index]
                    if (order != null) {
                        OrderRow(order)
                    }
                }
            }
        }
    }

    @Composable
    private fun OrderRow(order: Order) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
            Text(
                text = order.title,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            )
            // Uses a fixed year/month/day hour:minute pattern whatever the device locale.
            Text(
                text = formatDate("yyyy/MM/dd HH:mm", order.orderedAt),
                style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
            )
        }
    }
}

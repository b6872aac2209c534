/*
 * Renders a pull-to-refresh, paged list of point transactions. showScreen collects the view
 * model's paging flow into LazyPagingItems and passes it to renderPagingState, which picks one of
 * four views from the refresh load state and the item count: a full loading view, an error view
 * with retry, an empty message or the list. showPagingList reads items by index, which lets Paging
 * fetch more pages as the user scrolls, and draws each item with showTransaction. Pull-to-refresh
 * calls refresh on the same LazyPagingItems, so the whole paging pipeline starts again.
 */
package app.pointtransaction.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import components.ErrorView
import components.LoadingView

import org.koin.androidx.compose.koinViewModel


import sc.stamp.appmaker.data.PointTransaction
import sc.stamp.appmaker.template.R

import theme.AppTheme
import theme.LocalAppTextStyles

import util.errorMessage
import util.formatDate
import java.io.IOException

object PointTransactionUi {
    /**
     * The view model comes from Koin unless a caller passes one in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun showScreen(
        viewModel: PointTransactionViewModel = koinViewModel(),
    ) {
        // Collecting here ties the paging flow to this composition, so every load state change
        // recomposes the screen.
        val pagingItems = viewModel.transactions.collectAsLazyPagingItems()
        val isLoading = pagingItems.loadState.refresh == LoadState.Loading
        // Only a refresh over already shown items counts as pull-to-refresh
        val isRefreshing = isLoading && pagingItems.itemCount > 0

        Scaffold(
            scaffoldState = rememberScaffoldState(),
        ) { padding ->
            val refreshState = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = { pagingItems.refresh() }
            )
            // The pullRefresh modifier wraps every state that renderPagingState draws, and the
            // indicator is drawn above it at the top centre.
            Box(
                modifier = Modifier
                    .padding(padding)
                    .pullRefresh(refreshState)
            ) {
                // onRetry calls retry, which repeats only failed loads, unlike the refresh
                // triggered by the pull gesture.
                renderPagingState(
                    pagingItems = pagingItems,
                    onRetry = {
                        pagingItems.retry()
                    },
                    modifier = Modifier
                        .fillMaxSize(),
                )
                // The indicator spins only while isRefreshing is true, so a first load with no
                // items shows LoadingView instead of this indicator.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }

    /**
     * The view is chosen from loadState.refresh only, so append errors at the end of the list fall
     * through to the list branch.
     */
    @Composable
    fun renderPagingState(
        pagingItems: LazyPagingItems<PointTransaction>,
        onRetry: () -> Unit,
        modifier: Modifier
    ) {
        val isLoading = pagingItems.loadState.refresh == LoadState.Loading
        val hasError = pagingItems.loadState.refresh is LoadState.Error
        val isEmpty = pagingItems.itemCount == 0

        // Order matters: loading is checked first, so an old error or empty state stays hidden
        // while a new refresh runs, and an error wins over the empty message.
        when {
            isLoading -> {
                // For example, a first launch with itemCount 0 shows LoadingView, while a pull
                // with 40 items shown keeps the list visible under the indicator.
                if (isEmpty) {
                    LoadingView(modifier)
                } else {
                    // 顶部下拉刷新
                    showPagingList(
                        pagingItems = pagingItems,
                        modifier = modifier
                    )
                }
            }
            hasError -> {
                // The cast holds because hasError was just computed from the same refresh state.
                // An IOException is flagged as a network error.
                val error = (pagingItems.loadState.refresh as LoadState.Error).error
                ErrorView.Content(
                    isNetworkError = error is IOException,
                    message = error.errorMessage(LocalContext.current),
                    onRetry = onRetry,
                )
            }
            // This branch is reached only when a refresh finished without error and returned zero
            // items.
            isEmpty -> {
                showEmptyState(modifier = modifier)
            }
            else -> {
                showPagingList(
                    pagingItems = pagingItems,
                    modifier = modifier
                )
            }
        }
    }

    /**
     * The message is centred in the full area the modifier gives.
     */
    @Composable
    fun showEmptyState(modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.empty_van_order_list),
                style = LocalAppTextStyles.current.base.copy(color = Color(0xFF333333)),
            )
        }
    }

    /**
     * Each row shows the description and the date stacked on the left, with the formatted point
     * amount at the right edge.
     */
    @Composable
    fun showTransaction(
        transaction: PointTransaction, modifier: Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives this column all the width left over after the points text, which
            // pushes the amount to the end of the row.
            Column(
                Modifier.Companion.weight(1f)
            ) {
                Text(
                    text = transaction.description,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                )
                // occurredAt is formatted with a fixed pattern that uses a 24-hour clock.
                Text(
                    text = formatDate("yyyy/MM/dd HH:mm", transaction.occurredAt),
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
                )
            }
            Text(
                text = stringResource(R.string.tx_point_format, transaction.pointsAsString),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
            )
        }
    }

    @Composable
    fun showPagingList(
        pagingItems: LazyPagingItems<PointTransaction>,
        modifier: Modifier,
    ) {
        LazyColumn(
            modifier = modifier,
        ) {
            // Reading pagingItems by index tells Paging which position is being shown, so it can
            // request the next page once the list nears the loaded end.
            items(count = pagingItems.itemCount) { index ->
                val transaction = pagingItems[index]
                // Null entries stand for positions that have not loaded yet, and they render
                // nothing.
                if (transaction != null) {
                    showTransaction(
                        transaction = transaction,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

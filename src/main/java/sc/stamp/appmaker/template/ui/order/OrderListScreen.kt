/*
 * Collects the fragment's view-model paging data into lazy items and passes them, a refresh flag
 * and the fragment to OrderListContent within a scaffold.
 */
package sc.stamp.appmaker.template.ui.order

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

class OrderListScreen(
    private val fragment: OrderListFragment
) {

    @Composable
    operator fun invoke() {
        val pagingItems = fragment.listViewModel.pagingData.collectAsLazyPagingItems()
        // True only while a refresh is loading and items are already held.
        val showingEmpty = pagingItems.loadState.refresh == LoadState.Loading && pagingItems.itemCount > 0
        Scaffold(scaffoldState = rememberScaffoldState()) { padding ->
            OrderListContent(showingEmpty, pagingItems, fragment)(padding)
        }
    }
}

/*
 * Two footers for a paged list, each drawn in its own restart group that calls the same function
 * again on recomposition, with the lowest changed bit set; neither body checks changed, so both
 * redraw every time.
 */
package app.error

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.call
import components.ErrorView
import java.io.IOException
import util.errorMessage

/** The footer of a paged list once loading has stopped: room below the last item. */
fun ErrorPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1519307215)
    restart.call { Spacer((modifier ?: Modifier).fillMaxWidth().height(24.dp)) }
    restart.endRestartGroup()?.updateScope { c, _ -> ErrorPlaceholder(modifier, c, changed or 1) }
}

/** The footer of a paged list whose next page failed: the error with a retry of that page. */
fun LoadErrorItem(items: LazyPagingItems<*>, modifier: Modifier?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1850273418)
    // Only a failed append yields a throwable; while loading or idle, error stays null, so
    // ErrorView gets no message and isNetworkError is false.
    val error = (items.loadState.append as? LoadState.Error)?.error
    restart.call {
        // An IOException counts as a network error; retry asks paging for the failed page again.
        ErrorView.Content(
            isNetworkError = error is IOException,
            message = error?.errorMessage(LocalContext.current),
            onRetry = { items.retry() },
            modifier = (modifier ?: Modifier).fillMaxWidth(),
        )
    }
    restart.endRestartGroup()?.updateScope { c, _ -> LoadErrorItem(items, modifier, c, changed or 1) }
}

/*
 * Footer for a paged list that follows the append load state: a spinner while the next page loads,
 * a retry button after it fails, nothing when idle. It is one restart group whose recomposition
 * calls ListEntry again with the same items and modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalComposeApi::class)

package app.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.call
import sc.stamp.appmaker.template.R
import theme.AppTheme

/** The entry after a paged list: a spinner while the next page loads, a retry after it fails. */
fun ListEntry(items: LazyPagingItems<*>, modifier: Modifier?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-862913262)
    restart.call {
        Box(modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // The when covers all three LoadState kinds; NotLoading leaves the box empty, but its
            // 16 dp padding still gives the footer height.
            when (items.loadState.append) {
                is LoadState.Loading -> CircularProgressIndicator(color = AppTheme.colors.primary)
                is LoadState.Error -> TextButton(onClick = { items.retry() }) {
                    // The button calls items.retry, which asks paging to reload whatever failed.
                    Text(text = stringResource(R.string.retry), style = AppTheme.typography.button)
                }
                is LoadState.NotLoading -> Unit
            }
        }
    }
    restart.endRestartGroup()?.updateScope { c, _ -> ListEntry(items, modifier, c, updateChangedFlags(changed or 1)) }
}

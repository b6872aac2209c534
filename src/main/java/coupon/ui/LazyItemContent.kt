/*
 * Fills a lazy list item with LoadingView, passing null as its argument.
 */
package coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.LoadingView

/** 清單中的單一項目 */
@Composable
fun LazyItemScope.LazyItemContent() {
    LoadingView(null)
}

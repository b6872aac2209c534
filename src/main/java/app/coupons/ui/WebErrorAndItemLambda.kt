package app.coupons.ui

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebView
import app.error.LoadErrorItem
import app.fragments.WebScreen
import sc.stamp.appmaker.data.UserCoupon
import timber.log.Timber

// Merged three-argument callbacks: the paging load-error item and the web view's load-error handler.
class WebErrorAndItemLambda(
    private val kind: Int,
    private val target: Any,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (kind) {
            0 -> {
                // arg1 is unused here; arg2 is the composer and arg3 is the changed flags.
                val composer = arg2 as Composer
                if (((arg3 as Int) and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoadErrorItem(target as LazyPagingItems<UserCoupon>, null, composer, 70)
                }
            }
            else -> {
                val view = arg1 as WebView?
                val url = arg2 as String?
                val error = arg3 as WebResourceError
                with(target as WebScreen) {
                    // When context is null or errors are suppressed, nothing is logged, no views
                    // change and the listener is not called.
                    if (context != null && !errorsSuppressed) {
                        Timber.e("${error.description} on $url")
                        contentView()?.visibility = View.GONE
                        errorView()?.visibility = View.VISIBLE
                        // The listener is optional; the views are switched even when there is
                        // none.
                        errorListener?.onError()
                    }
                }
            }
        }
    }
}

/*
 * Shows the user's coupons as a paged list inside a Compose view and opens a dialog to use one.
 * Opening a coupon sets openedCoupon, which the composable reads to show the dialog. Using the
 * coupon calls the view model: on success the dialog closes and the list refreshes, and on failure
 * the view model's useError appears inside the dialog. Choosing the detail action instead closes
 * the dialog and navigates to the coupon's shops.
 */
package sc.stamp.appmaker.template.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coupon.ui.ActionCouponToShops
import coupon.ui.CouponItemContent
import coupon.ui.CouponListViewModel
import di.viewModelFactory
import navigation.ScreenRouter
import sc.stamp.appmaker.data.UserCoupon
import theme.Scaffold
import util.errorMessage

/**
 * The user's available coupons. Tapping one opens the form that uses it.
 */
class CouponListFragment : Fragment() {

    val viewModel: CouponListViewModel by viewModels { viewModelFactory() }

    /** The coupon whose use form is open, or null. */
    private val openedCoupon = mutableStateOf<UserCoupon?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle ends, so it is not kept while the
        // fragment has no view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Scaffold(null, false, false, null) {
                CouponListScreen()
            }
        }
    }

    @Composable
    private fun CouponListScreen() {
        val items = viewModel.pagedCoupons.collectAsLazyPagingItems()
        // Refreshing only while a reload runs over an already filled list
        val enabled = items.loadState.refresh == LoadState.Loading && items.itemCount > 0
        // Example: a reload over 10 shown coupons gives true, while the first load of an empty
        // list gives false; only the first case passes true to CouponListContent.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material.Scaffold(
            scaffoldState = rememberScaffoldState(),
            content = CouponListContent(enabled, items, this) as @Composable (PaddingValues) -> Unit,
        )
        // Read through value during composition, so setting openedCoupon anywhere recomposes this
        // and shows or hides the dialog.
        val coupon = openedCoupon.value
        if (coupon != null) {
            Dialog(onDismissRequest = { openedCoupon.value = null }) {
                Surface {
                    Column {
                        CouponItemContent(
                            coupon = coupon,
                            couponType = remember(coupon.id) { mutableStateOf("") },
                            onRedeem = { used, code -> useCoupon(used, code, items) },
                            onViewDetail = ::openShops,
                        )
                        // Collected only while the dialog is shown; a null error shows no text.
                        val useError = viewModel.useError.collectAsState().value
                        if (useError != null) {
                            Text(
                                text = useError.errorMessage(LocalContext.current),
                                modifier = Modifier.fillMaxWidth().padding(10.dp),
                                textAlign = TextAlign.Center,
                                color = MaterialTheme.colors.error,
                            )
                        }
                    }
                }
            }
        }
    }

    fun openCoupon(coupon: UserCoupon) {
        // Cleared first so that an error from an earlier coupon does not appear in the new dialog.
        viewModel.useError.value = null
        openedCoupon.value = coupon
    }

    private fun useCoupon(coupon: UserCoupon, code: String, items: LazyPagingItems<UserCoupon>) {
        // The lambda closes the dialog and reloads the list only when the view model invokes it.
        // Otherwise the dialog stays open, where useError is shown.
        viewModel.useCoupon(coupon, code) {
            openedCoupon.value = null
            items.refresh()
        }
    }

    private fun openShops(coupon: UserCoupon) {
        // The dialog is closed before navigating, so it is not showing when the user comes back.
        openedCoupon.value = null
        ScreenRouter.of(this).navigate(ActionCouponToShops(coupon.title))
    }
}

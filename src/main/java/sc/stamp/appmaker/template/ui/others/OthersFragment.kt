/*
 * Builds the others screen's data from the hosting TemplateActivity and two fragment-scoped view
 * models, then draws OthersScreen.Content in the scaffold view. Menu items are the
 * bottom-navigation entries that do not fit the bar, mapped back to those entries for navigation.
 * Account actions exist only for a logged-in session, and logout events restart the activity with
 * no tab.
 */
package sc.stamp.appmaker.template.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.AppConfig
import app.error.ErrorViewModel
import app.error.LogoutAction
import coupon.ui.CouponListViewModel
import di.viewModelFactory
import sc.stamp.appmaker.data.OtherItem
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.coupon.CouponListFragment
import theme.scaffoldView

/**
 * Hosts the others screen: the app items the tabs have no room for, the member's coupons, the
 * account actions and the version line. Arguments: "title".
 */
class OthersFragment : Fragment() {

    val coupons: CouponListViewModel by viewModels { viewModelFactory() }
    val session: ErrorViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as TemplateActivity
        // E.g. seven entries with room for five leave the last two; equal OtherItem keys collapse
        // into one, keeping the later entry.
        val tabs = activity.bottomNavItems.drop(activity.binding.bottomNav.maxItemCount)
            .associateBy { OtherItem(it.title, it.url, it.iconUrl) }
        val actions = if (!AppConfig.configStore.session.isLoggedIn) emptyList() else listOf(
            OthersAction(getString(R.string.others_account)) {
                findNavController().navigate(R.id.nav_account, bundleOf("title" to getString(R.string.others_account)))
            },
            OthersAction(getString(R.string.auth_logout), LogoutAction(session)),
        )
        return scaffoldView {
            // Keyed on the view model, so collection starts once and stops when the content leaves
            // composition.
            LaunchedEffect(session) { session.logoutEventsFlow.collect { TemplateActivity.startWithTab(activity, null) } }
            // Only the coupons loaded so far are passed, since reading the snapshot does not ask
            // for further pages; enabled is always true, and a click on an item with no matching
            // entry does nothing.
            OthersScreen.Content(
                tabs.keys.toList(),
                coupons.pagedCoupons.collectAsLazyPagingItems().itemSnapshotList.items,
                actions,
                true,
                OtherItemClickAction { tabs[it]?.let { tab -> findNavController().navigate(tab.destinationId, tab.arguments()) } },
                CouponUseAction { coupon ->
                    findNavController().navigate(R.id.nav_coupons)
                    // Posted so the lookup runs after navigate's fragment change has taken effect;
                    // if the current fragment is not the coupon list, nothing opens.
                    activity.window.decorView.post { (activity.getCurrentFragment() as? CouponListFragment)?.openCoupon(coupon) }
                },
                FooterLinkAction { activity.viewModel.launchUrl.value = LICENSES_URL },
            )
        }
    }

    companion object {
        const val LICENSES_URL = "https://www.apache.org/licenses/LICENSE-2.0"
    }
}

/*
 * Covers the coupons tab and the shops screen of TemplateActivity. This includes a coupon's link
 * to the shops where it can be used, a second coupon page that fails and recovers through Retry,
 * the selection of shop cards, and a failed shops load with its retry. Failures come from setting
 * api.outage: matching requests are refused, as while the server is down, and clearing it lets the
 * retry succeed. Compose nodes are checked through the empty compose rule; the shop cards are read
 * from ShopsFragment's views.
 */
package sc.stamp.appmaker.template.ui.shops

import androidx.core.os.bundleOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.isVisible
import api.StandInBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.launch
import sc.stamp.appmaker.template.ui.logIn
import sc.stamp.appmaker.template.ui.waitFor
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.TemplateActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class CouponsAndShopsTest : StandInBase() {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Checks without asserting, so waitFor can poll it until the text appears.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Logging in must come before launch so that the activity starts with a member session. The
     * tab is chosen by its position in bottomNavItems.
     */
    private fun openTab(index: Int, member: Boolean = false): TemplateActivity {
        if (member) logIn()
        val activity = launch()
        activity.binding.bottomNav.selectedItemId = activity.bottomNavItems[index].id
        return activity
    }

    private fun openShops(): ShopsFragment {
        val activity = openTab(0)
        // ShopsFragment is reached through navigation with its title and tracking_screen
        // arguments, on top of the first tab.
        activity.navControllerData.value!!.navigate(R.id.nav_shops, bundleOf("title" to "Shops", "tracking_screen" to "shops"))
        var shops: ShopsFragment? = null
        waitFor {
            // Looks through the children of every top-level fragment, and stops only once the
            // ShopsFragment has a view.
            shops = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull() as? ShopsFragment
            shops?.view != null
        }
        return shops!!
    }

    @Test
    fun aCouponsShopsLinkOpensTheShopsTab() {
        val activity = openTab(1, member = true)
        waitFor { shown("10% off") }
        rule.onNodeWithText("10% off").performClick()
        rule.onNodeWithText("Shops where it can be used").performClick()
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_shops }
    }

    @Test
    fun aFailedSecondPageOfCouponsShowsRetryAndRetryLoadsTheRest() {
        // Only the request for page 2 fails, so the first page shows and Retry appears where the
        // rest should load.
        api.outage = { it.requestUrl?.queryParameter("page") == "2" }
        openTab(1, member = true)
        waitFor { shown("Retry") }
        // Clearing the outage before the tap lets the retried request for page 2 succeed.
        api.outage = { false }
        rule.onNodeWithText("Retry").performClick()
        waitFor { shown("Birthday cake") }
    }

    @Test
    fun selectingTheSecondShopCardMakesItTheSelectedOne() {
        val shops = openShops()
        // The shops load with three cards, and card 1 is selected through the pager's tab.
        waitFor { shops.cards.size == 3 }
        shops.binding.shopPager.tabLayout.getTabAt(1)!!.select()
        waitFor { shops.cards[1].binding.cardView.isSelected }
        // Selecting one card must clear the selection of the card that was selected before.
        assertFalse(shops.cards[0].binding.cardView.isSelected)
    }

    @Test
    fun aFailedShopsLoadShowsRetryAndRetryLoadsTheCards() {
        // Every request whose path contains "shops" fails, and the server's detail text is shown
        // in the error layout.
        api.outage = { "shops" in it.path.orEmpty() }
        val shops = openShops()
        waitFor { shops.binding.retryButton.isVisible }
        assertEquals("The server is down for maintenance", shops.binding.errorLayout.textView.text.toString())
        api.outage = { false }
        shops.binding.retryButton.performClick()
        // The retry must load all three cards and hide the retry button again.
        waitFor { shops.cards.size == 3 && !shops.binding.retryButton.isVisible }
    }
}

/*
 * Drives TemplateActivity under Robolectric against ApiStandIn. It covers the tabs and their
 * destinations, the unread badge, notification and deep-link intents, login through AuthActivity,
 * back and up, the web tab's history, and several member screens. Every activity is built through
 * the local launch so @After can tear it down. Waits poll the main looper or use Compose's
 * waitUntil.
 */
package sc.stamp.appmaker.template.ui

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import api.StandInBase
import app.di.AppConfig
import app.di.ClientConfig
import helpers.findItemType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.account.AuthActivity
import sc.stamp.appmaker.template.ui.web.WebActivity
import sc.stamp.appmaker.template.ui.web.WebFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class TemplateActivityTest : StandInBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every controller built by launch is kept here, so no activity outlives its test.
     */
    private val launched = mutableListOf<ActivityController<TemplateActivity>>()

    @After
    fun destroyTheActivities() {
        launched.forEach { it.pause().stop().destroy() }
        // Idling lets callbacks posted during destroy run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * As a member, this launch is chosen over the top-level one and also records the controller;
     * ready defaults to the tabs being built, and callers pass their own condition when no tabs
     * will appear.
     */
    private fun launch(intent: Intent = Intent(), ready: (TemplateActivity) -> Boolean = { it.bottomNavItems.isNotEmpty() }): TemplateActivity {
        intent.setClassName("sc.stamp.appmaker.template", TemplateActivity::class.java.name)
        val activity = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().also { launched += it }.get()
        waitFor { ready(activity) }
        return activity
    }

    private fun shown(text: String): SemanticsNodeInteraction {
        // Waits up to 5 s for a matching node; onNodeWithText then throws if more than one
        // matches.
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    private fun openAsMember(type: AppItemType): TemplateActivity {
        logIn()
        val activity = launch()
        val tab = activity.bottomNavItems.findItemType(type)!!
        activity.binding.bottomNav.selectedItemId = tab.id
        // Selecting the item isn't enough; the wait lasts until the nav controller reaches the
        // tab's destination.
        waitFor { activity.navControllerData.value?.currentDestination?.id == tab.destinationId }
        return activity
    }

    private fun open(destination: Int): TemplateActivity {
        logIn()
        val activity = launch()
        // Waits until the meta repository has a referral URL, then navigates straight to the
        // destination, skipping the tabs.
        waitFor { AppConfig.configStore.dependencies.getTemplateAppMetaRepository().referralUrl != null }
        activity.navControllerData.value!!.navigate(destination)
        return activity
    }

    @Test
    fun startShowsTheConfiguredTabsAndEachOpensItsScreen() {
        val activity = launch()
        val menu = activity.binding.bottomNav.menu
        // Titles must appear in this order, and the item at index i must reach destinations[i],
        // e.g. index 1 reaches nav_coupons.
        assertEquals(listOf("Home", "Coupons", "Card", "Messages", "Others"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val destinations = listOf(R.id.nav_home, R.id.nav_coupons, R.id.nav_barcode_card, R.id.nav_messages, R.id.nav_others)
        for (i in 0 until menu.size()) {
            activity.binding.bottomNav.selectedItemId = menu.getItem(i).itemId
            waitFor { activity.navControllerData.value?.currentDestination?.id == destinations[i] }
        }
    }

    @Test
    fun theMessagesTabShowsTheUnreadCount() {
        logIn()
        val activity = launch()
        val messages = activity.bottomNavItems.findItemType(AppItemType.MESSAGE)!!.id
        waitFor { activity.binding.bottomNav.getBadge(messages)?.isVisible == true }
        // Once visible, the badge shows the member's unread count of 2.
        assertEquals(2, activity.binding.bottomNav.getBadge(messages)!!.number)
    }

    @Test
    fun aNotificationUrlOpensTheWebPage() {
        val activity = launch(Intent().putExtra("url", "https://shop.example.com/sale"))
        // A "url" extra makes the activity start WebActivity with the URL under the app's
        // intent_url key.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://shop.example.com/sale", started.getStringExtra("sc.stamp.appmaker.template.intent_url"))
        launched.last().recreate()
        // The first start was already consumed, so null means recreation started nothing new.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDeepLinkIsHandledForALoggedInUser() {
        logIn()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("stampapp://tab/coupon")))
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_coupons }
    }

    @Test
    fun anOutsideLinkOpensTheAppInItsOneTask() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("stampapp://checkin")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolves a browsable link the way the system would, checking that the manifest routes it
        // to TemplateActivity in singleTask mode.
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(TemplateActivity::class.java.name, found.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, found.launchMode)
    }

    @Test
    fun comingBackFromALoginShowsTheShellLoggedIn() {
        val offer = RuntimeEnvironment.getApplication().getString(R.string.auth_login)
        val shell = launch { it.window.decorView.find(offer)?.isShown == true }
        shell.window.decorView.find(offer)!!.performClick()
        // The shell is paused while AuthActivity, built from the intent the click started, runs in
        // front.
        launched.last().pause()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(shell).nextStartedActivity).setup()
        // "Log in" is clicked before the fields are filled and again, scrolled into view, to
        // submit them.
        compose.onNodeWithText("Log in").performClick()
        compose.onNodeWithText("Email address").performTextInput("member@example.com")
        compose.onNodeWithText("Password").performTextInput("password1")
        compose.onNodeWithText("Passphrase").performTextInput("stamp")
        compose.onNodeWithText("Log in").performScrollTo().performClick()
        waitFor { AppConfig.configStore.session.isLoggedIn }
        // Waits for AuthActivity to finish itself once the session exists, then tears it down and
        // resumes the shell.
        compose.waitUntil(5_000) { auth.get().isFinishing }
        auth.pause().stop().destroy()
        launched.last().resume()
        // The resumed shell has started another TemplateActivity; that one, waited on until "Cafe"
        // appears, has the offer present but hidden.
        val restarted = launch(shadowOf(shell).nextStartedActivity) { it.window.decorView.find("Cafe") != null }
        assertFalse(restarted.window.decorView.find(offer)!!.isShown)
    }

    private fun openTab(activity: TemplateActivity, index: Int, destination: Int) {
        activity.binding.bottomNav.selectedItemId = activity.binding.bottomNav.menu.getItem(index).itemId
        waitFor { activity.navControllerData.value?.currentDestination?.id == destination }
    }

    @Test
    fun backFromTheCouponsTabSelectsHomeInTheBar() {
        val activity = launch()
        openTab(activity, 1, R.id.nav_coupons)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_home }
        // Back from the coupons tab returns home, and the bar's selection must follow to the first
        // item.
        assertEquals(activity.bottomNavItems.first().id, activity.binding.bottomNav.selectedItemId)
    }

    @Test
    fun upFromTheCouponsTabSelectsHomeInTheBar() {
        val activity = launch()
        openTab(activity, 1, R.id.nav_coupons)
        // Up must behave like back: home destination, first item selected.
        activity.onSupportNavigateUp()
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_home }
        assertEquals(activity.bottomNavItems.first().id, activity.binding.bottomNav.selectedItemId)
    }

    @Test
    fun theToolbarShowsTheDestinationsTitle() {
        val activity = launch()
        openTab(activity, 1, R.id.nav_coupons)
        waitFor { activity.binding.toolbar.title == "Coupons" }
    }

    @Test
    fun backInAWebTabWithHistoryGoesBackAPage() {
        val activity = launch()
        activity.navControllerData.value!!.navigate(R.id.nav_web)
        // The WebView exists only once the fragment's view is created, hence the wait.
        waitFor { (activity.getCurrentFragment() as? WebFragment)?.webView() != null }
        val view = (activity.getCurrentFragment() as WebFragment).webView()!!
        listOf("https://shop.example.com/a", "https://shop.example.com/b").forEach { shadowOf(view).pushEntryToHistory(it) }
        // Two entries are pushed and the client is told of the visit, so back has a page to go
        // back to.
        shadowOf(view).webViewClient.doUpdateVisitedHistory(view, "https://shop.example.com/b", false)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back is spent on exactly one goBack, and the destination stays the web screen.
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertEquals(R.id.nav_web, activity.navControllerData.value?.currentDestination?.id)
    }

    @Test
    fun pointHistoryShowsTheMembersTransactions() {
        open(R.id.nav_point_transaction)
        shown("Purchase")
        shown("Coupon exchange")
    }

    @Test
    fun aKnownPromoCodeIsAppliedAndAnUnknownOneShowsTheServersMessage() {
        open(R.id.nav_promo_code_input)
        // onNode requires exactly one editable field here.
        compose.onNode(hasSetTextAction()).performTextInput("NOPE")
        compose.onNodeWithText("Submit").performClick()
        // The server's refusal text is shown and dismissed with OK before the valid code replaces
        // the input.
        shown("Unknown promo code")
        compose.onNodeWithText("OK").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("WELCOME100")
        compose.onNodeWithText("Submit").performClick()
        shown("The code WELCOME100 has been applied.")
    }

    @Test
    fun theReferralButtonOpensTheReferralPage() {
        val activity = open(R.id.nav_promo_code_input)
        compose.onNodeWithText("Invite a friend").performClick()
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_user_promotion }
        // The referral page is the nav host's last child fragment, whose root WebView must have
        // loaded the referral URL.
        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        assertEquals("https://shop.example.com/invite", shadowOf(page.view as WebView).lastLoadedUrl)
    }

    @Test
    fun theCurrentOrdersListShowsOnlyCurrentOrders() {
        open(R.id.nav_current_orders)
        shown("Mug")
        // Only current orders are listed, so the other order's item must be absent.
        compose.onNodeWithText("Coffee beans 200g").assertDoesNotExist()
    }

    @Test
    fun theCardTabShowsTheCardCodeAndCopiesIt() {
        val activity = openAsMember(AppItemType.BARCODE_CARD)
        // Clicking the card number shows the copied message and puts the number in the clipboard's
        // first item.
        shown("2000000000017").performClick()
        shown(activity.getString(R.string.barcode_number_copied))
        assertEquals("2000000000017", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun theOthersTabListsTheItemsBeyondTheTabsAndTheCouponsAndLogsOut() {
        openAsMember(AppItemType.OTHERS)
        shown("10% off")
        compose.onNodeWithText("Shops").assertExists()
        // Logging out must clear the session.
        shown("Log out").performClick()
        waitFor { !AppConfig.configStore.session.isLoggedIn }
    }

    @Test
    fun whenTheItemsFailTheErrorScreenShowsAndItsRetryBringsTheTabs() {
        // With this app id the items fail to load, which the launch waits for instead of tabs.
        AppConfig.configStore.update { it.copy(app = ClientConfig.Id("0", "app")) }
        val activity = launch { it.viewModel.itemsState.value is LoadState.Failure }
        // After switching to an id that loads, Retry must bring the tabs and remove the Retry
        // button.
        AppConfig.configStore.update { it.copy(app = ClientConfig.Id("1", "app")) }
        shown("Retry").performClick()
        waitFor { activity.bottomNavItems.isNotEmpty() }
        compose.onNodeWithText("Retry").assertDoesNotExist()
    }
}

/*
 * Tests the screen opened from the toolbar with a logged-in member: its content, a link to orders,
 * a failed pull-to-refresh, an inline HTML link, and the messages list with its badge. Every step
 * waits by polling, because content arrives from ApiStandIn off the main thread.
 */
package sc.stamp.appmaker.template.ui

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import api.StandInBase
import helpers.findItemType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.TemplateApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class ComponentScreenTest : StandInBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    @Before
    fun logInAgainstTheStandIn() {
        logIn()
    }

    private fun openNews(): TemplateActivity = launch().also {
        // The toolbar's items arrive after launch, so the menu is polled before the item with id 0
        // is fired.
        waitFor { it.binding.toolbar.menu.size() > 0 }
        it.binding.toolbar.menu.performIdentifierAction(0, 0)
        waitForText("This month")
    }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun newsShowsItsComponentsAndALinkOpensItsTargetWithItsTitle() {
        val activity = openNews()
        waitForText("Our spring menu is here.")
        waitForText("Cherry blossom latte")
        // Scrolling first makes sure the node exists and is on screen before the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Your orders"))
        compose.onNodeWithText("Your orders").performClick()
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_all_orders }
        assertEquals("Your orders", activity.viewModel.pageTitle.value)
    }

    @Test
    fun aFailedReloadKeepsTheShownScreen() {
        openNews()
        // With the API shut down, the refresh started by the downward swipe fails.
        api.shutdown()
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText("A network error occurred. Please check your connection.")
        // The earlier content is still composed beside the error message.
        compose.onNodeWithText("This month").assertExists()
    }

    @Test
    fun anInlineLinkInHtmlOpensTheWebScreen() {
        val activity = openNews()
        compose.onNodeWithText("See the menu").performClick()
        // nextStartedActivity hands back the intent the click started, with the link under the
        // app's URL extra key.
        assertEquals("https://shop.example.com/menu", shadowOf(activity).nextStartedActivity.getStringExtra("sc.stamp.appmaker.template.intent_url"))
    }

    @Test
    fun messagesListNewestFirstAndReadingOneLowersTheBadge() {
        val activity = launch()
        val messages = activity.bottomNavItems.findItemType(AppItemType.MESSAGE)!!.id
        activity.binding.bottomNav.selectedItemId = messages
        val titles = listOf("New shop", "Spring sale", "Welcome")
        titles.forEach(::waitForText)
        val tops = titles.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // Equal to its sorted copy means each title sits lower on screen than the one before it.
        assertEquals(tops.sorted(), tops)
        compose.onNodeWithText("Spring sale").performClick()
        waitForText("Up to 30% off.")
        // The badge must show exactly 1 once the message has been read.
        waitFor { activity.binding.bottomNav.getBadge(messages)?.number == 1 }
    }
}

/*
 * Renders VersionInfoItem inside a LazyColumn item by calling the content it returns directly with
 * the item scope and the current composer. The test then finds a text containing "(dev)" and
 * clicks "Licenses".
 */
package app.promo.coupon

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sc.stamp.appmaker.template.ui.others.FooterLinkAction

@RunWith(RobolectricTestRunner::class)
class VersionInfoItemTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun footerShowsTheRevisionAndOpensTheLicenses() {
        // Counts action invocations, so one click must run the action exactly once.
        var opened = 0
        rule.setContent {
            LazyColumn { item { VersionInfoItem(FooterLinkAction { opened++ }).invoke(this, currentComposer, 0) } }
        }
        rule.onNodeWithText("(dev)", substring = true).assertExists()
        rule.onNodeWithText("Licenses").performClick()
        assertEquals(1, opened)
    }
}

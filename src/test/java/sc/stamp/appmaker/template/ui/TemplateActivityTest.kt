package sc.stamp.appmaker.template.ui

import android.content.Intent
import android.net.Uri
import api.StandInBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.web.WebActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class TemplateActivityTest : StandInBase() {
    private fun launch(intent: Intent = Intent()): TemplateActivity {
        intent.setClassName("sc.stamp.appmaker.template", TemplateActivity::class.java.name)
        val activity = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().get()
        waitFor { activity.bottomNavItems.isNotEmpty() }
        return activity
    }

    @Test
    fun startShowsTheConfiguredTabsAndEachOpensItsScreen() {
        val activity = launch()
        val menu = activity.binding.bottomNav.menu
        assertEquals(listOf("Home", "Coupons", "Shops", "Messages"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val destinations = listOf(R.id.nav_home, R.id.nav_coupons, R.id.nav_shops, R.id.nav_web)
        for (i in 0 until menu.size()) {
            activity.binding.bottomNav.selectedItemId = menu.getItem(i).itemId
            waitFor { activity.navControllerData.value?.currentDestination?.id == destinations[i] }
        }
    }

    @Test
    fun theMessagesTabShowsTheUnreadCount() {
        logIn()
        val activity = launch()
        val messages = activity.bottomNavItems.last().id
        waitFor { activity.binding.bottomNav.getBadge(messages)?.isVisible == true }
        assertEquals(2, activity.binding.bottomNav.getBadge(messages)!!.number)
    }

    @Test
    fun aNotificationUrlOpensTheWebPage() {
        val activity = launch(Intent().putExtra("url", "https://shop.example.com/sale"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        assertEquals("https://shop.example.com/sale", started.getStringExtra("sc.stamp.appmaker.template.intent_url"))
    }

    @Test
    fun aDeepLinkIsHandledForALoggedInUser() {
        logIn()
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("stampapp://tab/coupon")))
        waitFor { activity.navControllerData.value?.currentDestination?.id == R.id.nav_coupons }
    }
}

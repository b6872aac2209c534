/*
 * Checks what taps and links on TemplateActivity's home screen do. A brand card navigates to its
 * web page, and a tel link opens the dialer. An intent link that cannot be opened leaves the home
 * in place, the first action opens AuthActivity, and pull-to-refresh fetches the home again. Each
 * test starts once the Cafe card is shown, finds views by their text, and idles the main looper
 * after a tap so that posted work runs before the checks.
 */
package sc.stamp.appmaker.template.ui.home

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import api.StandInBase
import app.home.BaseHomeFragment
import databinding.HomeFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.AuthActivity
import sc.stamp.appmaker.template.ui.find
import sc.stamp.appmaker.template.ui.launch
import sc.stamp.appmaker.template.ui.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class HomeFragmentTest : StandInBase() {
    private lateinit var activity: TemplateActivity

    @Before
    fun startTheHome() {
        activity = launch()
        // The Cafe card appears only once the home data has loaded and been drawn.
        waitFor { activity.window.decorView.find("Cafe") != null }
    }

    /**
     * The home is the first child of the nav host fragment; any other fragment there fails the
     * cast.
     */
    private fun home() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first() as BaseHomeFragment

    private fun tap(text: String) {
        var view = activity.window.decorView.find(text)!!
        // The view holding the text is often not the clickable one, so the loop climbs to the
        // nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTappedBrandCardOpensItsPageUnderItsTitle() {
        tap("Cafe")
        val navController = activity.navControllerData.value!!
        waitFor { navController.currentDestination?.id == R.id.web }
        // The destination's arguments must carry both the card's link and its title.
        val arguments = navController.currentBackStackEntry!!.arguments!!
        assertEquals("https://cafe.example.com/", arguments.getString("url"))
        assertEquals("Cafe", arguments.getString("title"))
    }

    @Test
    fun aTelLinkOpensTheDialer() {
        tap("Call the cafe")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:0300000009", started.dataString)
    }

    @Test
    fun anIntentLinkThatCannotBeOpenedLeavesTheHomeShown() {
        // With this on, Robolectric's startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, as on a device without the app.
        shadowOf(activity.application).checkActivities(true)
        // One lacks its end, so it does not parse; the other names an app that neither the device nor a store opens.
        home().getViewModel().openLink("intent:#Intent;package=com.example.other")
        home().getViewModel().openLink("intent:#Intent;package=com.example.other;end")
        shadowOf(Looper.getMainLooper()).idle()
        // The home must still show its Cafe card after both failed links.
        assertNotNull(activity.window.decorView.find("Cafe"))
    }

    @Test
    fun theFirstActionOpensTheAuthScreen() {
        tap(activity.getString(R.string.navigation_auth))
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun pullToRefreshFetchesTheHomeAgain() {
        val home = home()
        val swipe = (home.getBinding() as HomeFragmentBinding).swipeRefreshLayout
        val shown = home.getViewModel().data.value
        // A press, a short move, a long drag to y 800 and a release. The drag goes well past the
        // distance at which SwipeRefreshLayout starts a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        // Robolectric runs the spinner's animation without drawing, so the end that starts the refresh is called here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(swipe.children.first { it is ImageView })
        // The data is compared by identity, because a refetch may return content equal to what was
        // shown. The spinner must have stopped as well.
        waitFor { home.getViewModel().data.value !== shown && !swipe.isRefreshing }
    }
}

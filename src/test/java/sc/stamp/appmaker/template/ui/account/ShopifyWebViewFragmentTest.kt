/*
 * Runs ShopifyWebViewFragment inside AuthActivity for store login, store registration and Social+
 * registration. Robolectric's WebView loads no pages, so load calls the fragment's WebViewClient
 * callbacks itself. Each flow opens the fragment through navigation with its url and web_view_mode
 * arguments. It then drives the view model or answers the page's JavaScript, and checks the
 * session, the state machine or the activity started for a result.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import api.StandInBase
import app.di.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sc.stamp.appmaker.model.shopify.StateMachineType
import sc.stamp.appmaker.model.shopify.WebViewMode
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.waitFor
import sc.stamp.appmaker.template.TemplateApplication
import ui.navController

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class ShopifyWebViewFragmentTest : StandInBase() {
    private val shop = "https://stamp-shop.myshopify.com"
    private lateinit var activity: AuthActivity

    @Before
    fun setTheShopDomain() {
        // The shop URLs in these tests use this domain. It is set before each test, ahead of any
        // fragment that reads the config.
        AppConfig.configStore.update { it.copy(shopifyShopDomain = "stamp-shop.myshopify.com") }
    }

    private fun open(mode: WebViewMode, url: String): ShopifyWebViewFragment {
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.navController().navigate(R.id.to_shopify_web, bundleOf("url" to url, "web_view_mode" to mode))
        // Idling the main looper commits the navigation, so the fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is the first child of the nav host fragment; a different destination fails
        // the cast here.
        return activity.supportFragmentManager.findFragmentById(R.id.auth_nav_host)!!.childFragmentManager.fragments[0] as ShopifyWebViewFragment
    }

    private fun load(web: WebView, url: String) {
        // Pending main-thread work from the previous step runs first. The two callbacks then run
        // in the order a real load reports them.
        shadowOf(Looper.getMainLooper()).idle()
        web.webViewClient.onPageStarted(web, url, null)
        web.webViewClient.onPageFinished(web, url)
    }


    private fun logsInThroughTheStore(mode: WebViewMode, page: String, next: String, firstName: String?) {
        val fragment = open(mode, page)
        load(fragment.binding.sessionWebView, page)
        // Sends the account form. The first name may be null, as on the login page, and the last
        // two fields are left empty.
        fragment.viewModel.onAccountFormSent("buyer@example.com", "shopify-pass", firstName, null, null)
        load(fragment.binding.sessionWebView, next)
        // Both must hold: the app session is logged in and the fragment's state machine has moved
        // to SHOPPING.
        waitFor { AppConfig.configStore.session.isLoggedIn && fragment.viewModel.currentStateMachineType() == StateMachineType.SHOPPING }
    }

    @Test
    fun theLoginPageLogsTheStoreCustomerInToTheApp() = logsInThroughTheStore(WebViewMode.LOGIN, "$shop/account/login", "$shop/account", null)

    @Test
    fun theRegistrationPageCreatesTheMemberAndLogsInThenAsksForTheProfile() {
        logsInThroughTheStore(WebViewMode.REGISTRATION, "$shop/account/register", "$shop/", "Ken")
        assertEquals(ProfileRegisterActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aSocialPlusRegistrationPageOpensTheSocialPlusProfileAndReloadsOnceRegistered() {
        // Requests whose path contains post_loading fail as if the server were down. path!!
        // assumes every request has a path.
        api.outage = { "post_loading" in it.path!! }
        val web = open(WebViewMode.REGISTRATION, "https://id.socialplus.jp/register").binding.sessionWebView
        load(web, "https://id.socialplus.jp/register")
        // Waits until the page has been asked to evaluate the script that reads the identifier.
        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("identifier") == true }
        // Answers that script with the identifier and email, which is what the fragment passes on
        // to the profile screen.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("""{"identifier":"social-nonce-1","email":"new@example.com"}""")
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SocialPlusProfileRegisterActivity::class.java.name, started.component?.className)
        assertEquals("social-nonce-1", started.getStringExtra("sc.stamp.appmaker.template.social_plus_identifier"))
        // Handing RESULT_OK back to the activity must make the WebView reload exactly once.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}

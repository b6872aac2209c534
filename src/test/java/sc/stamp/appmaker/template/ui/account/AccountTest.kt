/*
 * Drives account creation, profile editing, account deletion, and STORES login and sign-up through
 * the app's activities and view models, under TemplateApplication. Each screen test builds an
 * activity with Robolectric and records its controller for teardown. The empty compose rule finds
 * nodes in whichever activity is showing. Requests finish asynchronously, so outcomes are awaited
 * with waitFor on the session in AppConfig.configStore rather than asserted at once.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.webkit.CookieManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import api.StandInBase
import app.di.AppConfig
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDatePickerDialog
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.logIn
import sc.stamp.appmaker.template.ui.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class AccountTest : StandInBase() {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Controllers of every activity a test builds. closeTheActivities walks them after each test,
     * so no activity outlives its test.
     */
    private val activities = mutableListOf<ActivityController<*>>()
    /**
     * Both are getters, so each access reads the configStore as it is now rather than a value
     * captured when the test was constructed.
     */
    private val repositories get() = AppConfig.configStore.dependencies
    private val session get() = AppConfig.configStore.session

    @After
    fun closeTheActivities() {
        // Pause, stop and destroy run in lifecycle order. The idle wait after them lets Compose
        // finish before the next test starts.
        activities.forEach { it.pause().stop().destroy() }
        rule.waitForIdle()
    }

    private fun openAccount() {
        logIn()
        val intent = Intent().setClassName("sc.stamp.appmaker.template", TemplateActivity::class.java.name)
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().also { activities += it }.get()
        // Navigation waits until the bottom navigation has items; navControllerData is read with
        // !!, so it must be set by then.
        waitFor { activity.bottomNavItems.isNotEmpty() }
        activity.navControllerData.value!!.navigate(R.id.nav_account)
        rule.waitForIdle()
    }

    private fun openCreateAccount() {
        // AuthActivity is where the create-account entry is shown. Its controller is kept so the
        // activity is closed after the test.
        activities += Robolectric.buildActivity(AuthActivity::class.java).setup()
        rule.onNodeWithText("Create an account").performClick()
    }

    /**
     * The Register button may be below the visible part of the form, so it is scrolled into view
     * before the click.
     */
    private fun register() = rule.onNodeWithText("Register").performScrollTo().performClick()

    @Test
    fun createAccountWithThePassphraseLogsIn() {
        openCreateAccount()
        rule.onNodeWithText("Email address").performTextInput("new@example.com")
        rule.onNodeWithText("Password").performTextInput("password9")
        rule.onNodeWithText("Passphrase").performTextInput("stamp")
        register()
        waitFor { session.isLoggedIn }
    }

    @Test
    fun confirmingAnAccountWithoutCredentialsCreatesIt() {
        openCreateAccount()
        // Registering with every field empty must ask for confirmation first. Only the OK below
        // creates the account.
        register()
        rule.onNodeWithText("OK").performClick()
        waitFor { session.isLoggedIn }
    }

    @Test
    fun theAccountScreenSavesAChangedBirthday() {
        openAccount()
        rule.onNodeWithText("Birthday").performClick()
        // Robolectric keeps the most recently shown DatePickerDialog, which the Birthday field
        // opened.
        val picker = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at zero, so month 4 is May, and the check below expects
        // month 05.
        picker.updateDate(1991, 4, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.onNodeWithText("Register").performClick()
        // The date is formatted with SimpleDateFormat's default time zone and compared as text, so
        // the time of day does not matter.
        waitFor { session.user?.birthday?.let { SimpleDateFormat("yyyy-MM-dd").format(it) } == "1991-05-05" }
    }

    @Test
    fun deletingTheAccountAsksFirstThenLogsOut() {
        openAccount()
        rule.onNodeWithText("Delete account").performClick()
        rule.onNodeWithText("Delete account").performClick()
        // While the confirmation is open, the member must still be logged in.
        rule.onNodeWithText("Delete your account? This cannot be undone.").assertExists()
        assertTrue(session.isLoggedIn)
        // Two nodes now read "Delete account". Matching only the one inside a dialog picks the
        // confirming button, not the one on the screen.
        rule.onNode(hasText("Delete account") and hasAnyAncestor(isDialog())).performClick()
        waitFor { !session.isLoggedIn }
    }

    @Test
    fun aStoresLoginLeavesTheMemberLoggedInWithTheShopCookie() {
        // A STORES domain must be configured before the view models are built, and the cookie
        // below is checked for that same domain.
        AppConfig.configStore.update { it.copy(storesEcDomain = "shop.stores.jp") }
        val viewModel = LoginStoresEcViewModel(repositories.getStoresEcUserRepository(), repositories.getAuthRepository())
        viewModel.login("member@example.com", "stores-pass")
        waitFor { viewModel.state.value == LoginStoresEcContract.State.Success }
        // The login must leave a _shop_sid cookie for the shop in the WebView CookieManager and
        // record when that shop session expires.
        assertTrue(CookieManager.getInstance().getCookie("https://shop.stores.jp").contains("_shop_sid="))
        assertFalse(repositories.getAuthRepository().getStoresEcLoginSessionExpirationAt() == null)
    }

    @Test
    fun aStoresSignUpSendsTheTypedNames() {
        AppConfig.configStore.update { it.copy(storesEcDomain = "shop.stores.jp") }
        val viewModel = CreateStoresEcAccountViewModel(repositories.getStoresEcUserRepository(), repositories.getAuthRepository())
        viewModel.create(RuntimeEnvironment.getApplication(), "new@example.com", "password9", Gender.FEMALE, "Hana", "Yamada", Date(0), "Hana", "Yamada")
        waitFor { viewModel.state.value is CreateStoresEcAccountContract.State.Success }
        // Logs in again through the repository to read back the stored member. runBlocking is
        // needed because login is called from a plain test method.
        val member = runBlocking { repositories.getStoresEcUserRepository().login("new@example.com", "password9").getOrThrow() }.data.attributes
        // Comparing the two names as one pair shows in a single assertion whether they were stored
        // swapped.
        assertEquals("Yamada" to "Hana", member.lastName to member.firstName)
    }
}

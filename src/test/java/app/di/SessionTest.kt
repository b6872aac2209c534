/*
 * Exercises sessions under Robolectric through the real repositories against ApiStandIn.
 * repositories and session are getters, so every access reads the current AppConfig.configStore.
 * awaitUntil lets main-looper work run while responses arrive on other threads.
 */
package app.di

import android.os.Looper
import androidx.paging.PagingSource
import api.StandInBase
import coupon.ui.CouponListViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sc.stamp.appmaker.data.UserCoupon
import sc.stamp.appmaker.data.source.remote.ApiException
import sc.stamp.appmaker.data.type.UserCouponStatus
import sc.stamp.appmaker.template.TemplateApplication
import sc.stamp.appmaker.template.ui.account.LoginScreen
import sc.stamp.appmaker.template.ui.account.LoginViewModel
import sc.stamp.appmaker.template.ui.logIn
import util.errorMessage

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class SessionTest : StandInBase() {
    private val repositories get() = AppConfig.configStore.dependencies
    private val session get() = AppConfig.configStore.session

    /**
     * Up to 200 rounds of idling, checking, then sleeping 20 ms, about 4 s in all; a value that
     * already matches returns without sleeping, and a timeout reports the last value.
     */
    private fun <T> StateFlow<T>.awaitUntil(done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("still $value")
    }

    @Test
    fun loginKeepsTheSessionForMemberRequestsUntilLogout() = runBlocking {
        logIn()
        assertTrue(repositories.getUserCouponRepository().getUserCoupons(UserCouponStatus.AVAILABLE, 1).isSuccess)

        repositories.getUserRepository().logout()
        // Logout clears the session before the next call, so the same coupon request is now
        // refused.
        assertFalse(session.isLoggedIn)
        val refused = repositories.getUserCouponRepository().getUserCoupons(UserCouponStatus.AVAILABLE, 1).exceptionOrNull()
        // Any other exception type, or a success with no exception, fails the cast.
        assertEquals(401, (refused as ApiException).status)
    }

    @Test
    fun aWrongPasswordReachesTheLoginFormAsItsErrorAndKeepsNoSession() {
        val viewModel = LoginViewModel(repositories.getUserRepository())
        viewModel.dispatchLoginRequest("member@example.com", "not-my-password", "stamp")

        // The cast fails the test for any state after Input but Error, such as a successful login.
        val state = viewModel.uiState.awaitUntil { it !is LoginScreen.UiState.Input }
        val shown = (state as LoginScreen.UiState.Error).throwable.errorMessage(RuntimeEnvironment.getApplication())
        assertEquals("Wrong email or password", shown)
        assertFalse(session.isLoggedIn)
    }

    @Test
    fun couponPagesFollowHasNextToTheLastPage() = runBlocking {
        logIn()
        val source = CouponListViewModel.CouponPagingSource(repositories.getUserCouponRepository())
        val coupons = mutableListOf<UserCoupon>()
        var loads = 0
        var key: Int? = null
        do {
            // The first load is a Refresh with no key and each later one an Append with the
            // previous nextKey; a LoadResult.Error fails the cast.
            val params = key?.let { PagingSource.LoadParams.Append(it, 20, false) } ?: PagingSource.LoadParams.Refresh<Int>(null, 20, false)
            val page = source.load(params) as PagingSource.LoadResult.Page
            loads++
            coupons += page.data
            key = page.nextKey
        } while (key != null && loads < 5)

        assertEquals(listOf("10% off", "Free drink", "Birthday cake"), coupons.map { it.title })
        // Two loads means the first page returned a nextKey and the second returned null.
        assertEquals(2, loads)
    }
}

/*
 * Tests TemplateViewModel's deep-link routing and its back-button rule on their own. The view
 * model is built with the application context and six repositories that fail on any call, so a
 * passing test also shows that neither rule touches a repository. Each deep link goes through
 * handleDeepLink, and the result is read from the LiveData that its route sets. The back rule is
 * read from isBackEnabled after each change to its two inputs, selectedTabIndex and
 * isCurrentBottomItem.
 */
package sc.stamp.appmaker.template.ui

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sc.stamp.appmaker.data.type.AppItemType

@RunWith(RobolectricTestRunner::class)
class TemplateViewModelTest {

    /** A repository these rules must not reach: any call fails the test. */
    private inline fun <reified T> unreachable(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("unexpected call to ${method.name}")
        } as T

    /**
     * Each repository is a Proxy whose handler always throws, so even equals or toString on one
     * fails. Kotlin infers each T from the matching constructor parameter, and Proxy accepts only
     * interface types.
     */
    private fun viewModel() = TemplateViewModel(
        WeakReference(ApplicationProvider.getApplicationContext<Context>()),
        unreachable(),
        unreachable(),
        unreachable(),
        unreachable(),
        unreachable(),
        unreachable(),
    )

    @Test
    fun deepLinksSelectATabOpenAPageOrTheReaderAndLeaveTheRestToTheGraph() {
        val viewModel = viewModel()

        viewModel.handleDeepLink(Uri.parse("stamp://tab/coupon"))
        assertEquals(AppItemType.COUPON, viewModel.onScreenChange.value?.getContentIfNotHandled())

        viewModel.handleDeepLink(Uri.parse("stamp://tab/no-such-tab"))
        assertNull(viewModel.onScreenChange.value?.getContentIfNotHandled())

        // The target is encoded into the url query parameter so that its own query string stays
        // part of the value. launchUrl must then hold it decoded.
        viewModel.handleDeepLink(Uri.parse("stamp://web?url=" + Uri.encode("https://example.com/news?id=3")))
        assertEquals("https://example.com/news?id=3", viewModel.launchUrl.value)

        viewModel.handleDeepLink(Uri.parse("stamp://checkin"))
        assertEquals(Unit, viewModel.openGallery.value?.getContentIfNotHandled())

        // A link that is neither a tab, a web page nor a check-in is passed on whole as
        // launchDeepLink.
        val other = Uri.parse("stamp://coupons/12")
        viewModel.handleDeepLink(other)
        assertEquals(other, viewModel.launchDeepLink.value?.getContentIfNotHandled())
    }

    @Test
    fun backReturnsToTheFirstTabOnlyFromTheRootOfAnotherTab() {
        val viewModel = viewModel()
        // If isBackEnabled is derived from other LiveData, it recomputes only while it has an
        // observer, so this empty observer keeps it current.
        viewModel.isBackEnabled.observeForever { }

        viewModel.isCurrentBottomItem.value = true
        assertEquals(false, viewModel.isBackEnabled.value)

        // Traced here: at the root of the first tab, back is off; at the root of tab 2, it is on;
        // leaving the root turns it off again.
        viewModel.selectedTabIndex.value = 2
        assertEquals(true, viewModel.isBackEnabled.value)

        viewModel.isCurrentBottomItem.value = false
        assertEquals(false, viewModel.isBackEnabled.value)
    }
}

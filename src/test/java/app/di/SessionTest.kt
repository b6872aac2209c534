package app.di

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import sc.stamp.appmaker.data.type.UserCouponStatus
import sc.stamp.appmaker.template.TemplateApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
class SessionTest {
    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        server.start()
        AppConfig.setEndpoints(server.url("/").toString(), server.url("/store/").toString())
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun loginKeepsTheSessionForLaterRequestsUntilLogout() = runBlocking {
        val repositories = AppConfig.configStore.dependencies
        server.enqueue(MockResponse().setBody("""{"data":{"id":"1","type":"users","attributes":{}},"meta":{"access_token":"token-1"}}"""))
        repositories.getUserRepository().loginTemplate(LoginUserParameters.Data.Email("member@example.com", "password1"), "hashed").getOrThrow()
        val login = server.takeRequest()
        assertEquals("/v1/template/sessions", login.path)
        assertNull(login.getHeader("Authorization"))
        assertTrue(AppConfig.configStore.session.isLoggedIn)

        server.enqueue(MockResponse().setBody("""{"data":[],"links":{"next":null}}"""))
        val coupons = repositories.getUserCouponRepository().getUserCoupons(UserCouponStatus.AVAILABLE, 1).getOrThrow()
        assertFalse(coupons.hasNext)
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))

        server.enqueue(MockResponse().setResponseCode(204))
        repositories.getUserRepository().logout()
        assertEquals("DELETE", server.takeRequest().method)
        assertFalse(AppConfig.configStore.session.isLoggedIn)
    }

    @Test
    fun aRefusedLoginFailsWithTheApisMessageAndKeepsNoSession() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"errors":[{"detail":"Wrong email or password"}]}"""))
        val result = AppConfig.configStore.dependencies.getUserRepository()
            .loginTemplate(LoginUserParameters.Data.Email("member@example.com", "wrong-one"), "hashed")
        assertEquals("Wrong email or password", result.exceptionOrNull()?.message)
        assertFalse(AppConfig.configStore.session.isLoggedIn)
    }
}

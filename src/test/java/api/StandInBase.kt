package api

import android.os.Looper
import app.di.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import util.createHash

/** Starts the API stand-in before each test and points the app at it. */
abstract class StandInBase {
    protected val api = ApiStandIn()

    @Before
    fun pointTheAppAtTheStandIn() {
        api.start()
        AppConfig.setEndpoints(api.apiBaseUrl, api.shopifyStoreUrl)
    }

    @After
    fun stopTheStandIn() = api.shutdown()

    protected fun logIn() = runBlocking {
        AppConfig.configStore.dependencies.getUserRepository()
            .loginTemplate(LoginUserParameters.Data.Email("member@example.com", "password1"), "stamp".createHash()).getOrThrow()
    }

    protected fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

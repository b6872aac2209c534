/*
 * Each subclass test gets its own freshly started instance, and the @After shutdown runs even when
 * the test fails.
 */
package api

import app.di.AppConfig
import org.junit.After
import org.junit.Before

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
}

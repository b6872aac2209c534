/*
 * OkHttp interceptor that changes only requests whose host matches the configured API base URL.
 */
package network

import app.di.AppConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * On requests to the API (other hosts, such as the Shopify store, pass untouched), asks for
 * JSON:API and adds the session token that login stored, unless the call names one itself.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val store = AppConfig.configStore
        // Read on every request, so a change of environment applies at once. A base URL that
        // cannot be parsed gives null, and then no request is changed.
        val apiHost = store.current().environment.endpoints.apiBaseUrl().toHttpUrlOrNull()?.host
        if (request.url.host != apiHost) {
            return chain.proceed(request)
        }
        // header replaces any Accept value the caller set.
        val builder = request.newBuilder().header("Accept", "application/vnd.api+json")
        if (request.header("Authorization") == null) {
            store.session.accessToken?.let { builder.header("Authorization", "Bearer $it") }
        }
        return chain.proceed(builder.build())
    }
}

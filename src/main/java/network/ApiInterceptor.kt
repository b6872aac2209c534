package network

import app.di.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as JSON:API and, unless the call already names one, adds the session token
 * that login stored.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept", "application/vnd.api+json")
        if (request.header("Authorization") == null) {
            AppConfig.configStore.session.accessToken?.let { builder.header("Authorization", "Bearer $it") }
        }
        return chain.proceed(builder.build())
    }
}

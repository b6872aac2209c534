package app.di

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/** What the app is configured with: where its backends are and which app, template and shop it is. */
data class ClientConfig(
    val environment: Environment,
    val network: Network,
    val base: Base,
    val app: Id,
    val template: Id,
    val miniApp: Id,
    val storesEcDomain: String,
    val shopifyShopDomain: String?,
    val isShopifyMultipassAvailable: Boolean,
    val shop: ShopConfig?,
    val features: Features,
) {
    data class Environment(val loggingEnabled: Boolean, val endpoints: Endpoints)

    class Endpoints(apiBaseUrl: String, val shopifyStoreUrl: HttpUrl) {
        constructor(apiBaseUrl: String, shopifyStoreUrl: String) : this(apiBaseUrl, shopifyStoreUrl.toHttpUrl())

        private val apiBase = if (apiBaseUrl.endsWith("/")) apiBaseUrl else "$apiBaseUrl/"

        fun apiBaseUrl(): String = apiBase
    }

    data class Network(val interceptors: List<Interceptor>)

    data class Base(val scheme: String)

    data class Id(val id: String)

    data class ShopConfig(val shopDomain: String?, val lineChannelId: String?)

    data class Features(val lineSdk: Feature)

    data class Feature(val isEnabled: Boolean)
}

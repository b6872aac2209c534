/*
 * Immutable configuration values. Missing required values are kept as null and throw
 * IllegalStateException only when read, so the app starts with an incomplete manifest until a
 * feature needs the value. The data classes give `copy`, which `AppConfig.setEndpoints` uses to
 * swap the endpoints.
 */
package app.di

import android.net.Uri
import okhttp3.Interceptor

/** What the app is configured with: where its backends are and which app, template and shop it is. */
data class ClientConfig(
    val environment: Environment,
    val network: Network,
    val base: Base,
    val app: Id,
    val template: Id,
    val miniApp: Id,
    val storesEcDomain: String?,
    val shopifyShopDomain: String?,
    val isShopifyMultipassAvailable: Boolean,
    val shop: ShopConfig?,
    val features: Features,
) {
    data class Environment(val loggingEnabled: Boolean, val endpoints: Endpoints)

    /** A missing address fails where it is first needed, naming the setting that lacks it. */
    class Endpoints(private val apiBase: String?, private val shopifyStore: String?) {
        fun apiBaseUrl(): String =
            apiBase ?: throw IllegalStateException("No API base URL is configured ($API_BASE_URL_KEY)")

        /**
         * Parsed on every read. The factory turns empty strings into null, so an empty setting
         * also reaches the exception.
         */
        val shopifyStoreUrl: Uri
            get() = Uri.parse(shopifyStore ?: throw IllegalStateException("No Shopify store URL is configured ($SHOPIFY_STORE_URL_KEY)"))
    }

    data class Network(val interceptors: List<Interceptor>)

    data class Base(val scheme: String?)

    /**
     * Not a data class, so Ids, and through them ClientConfig instances, compare equal only when
     * they share the same Id objects.
     */
    class Id(private val value: String?, private val key: String) {
        /**
         * The key is kept only to name the missing manifest entry in the error message.
         */
        val id: String get() = value ?: throw IllegalStateException("Missing <meta-data android:name=\"$key\"> in the manifest")
    }

    data class ShopConfig(val shopDomain: String?, val lineChannelId: String?)

    data class Features(val lineSdk: Feature)

    data class Feature(val isEnabled: Boolean)

    companion object {
        const val API_BASE_URL_KEY = "sc.stamp.appmaker.API_BASE_URL"
        const val SHOPIFY_STORE_URL_KEY = "sc.stamp.appmaker.SHOPIFY_STORE_URL"
    }
}

/*
 * Reads every setting under one key prefix, treating a missing and an empty string alike as unset.
 * Endpoints and ids stay nullable and fail only when read, and the shop config exists only when a
 * shop domain or LINE channel id is set. One shared instance does the work.
 */
package app.di

import config.ManifestConfig

/**
 * Builds the [ClientConfig] from the manifest's `<meta-data>` (keys `sc.stamp.appmaker.*`). The
 * endpoints can be replaced later through [AppConfig.setEndpoints].
 */
class ClientConfigFactory private constructor() {

    fun create(manifest: ManifestConfig): ClientConfig {
        // An empty string counts as absent: a blank SCHEME value yields `Base(null)`.
        fun optional(key: String) = manifest.getString(key)?.takeIf { it.isNotEmpty() }
        fun id(key: String) = ClientConfig.Id(optional(key), key)

        val shopDomain = optional("$PREFIX.SHOP_DOMAIN")
        // The channel id decides both whether a ShopConfig exists and whether the LINE SDK is on.
        // With no id the SDK stays off even if LINE_SDK_ENABLED is true; with an id the flag
        // defaults to on.
        val lineChannelId = optional("$PREFIX.LINE_CHANNEL_ID")
        return ClientConfig(
            environment = ClientConfig.Environment(
                loggingEnabled = manifest.getBoolean("$PREFIX.LOGGING_ENABLED", false),
                endpoints = ClientConfig.Endpoints(
                    optional(ClientConfig.API_BASE_URL_KEY),
                    optional(ClientConfig.SHOPIFY_STORE_URL_KEY),
                ),
            ),
            network = ClientConfig.Network(emptyList()),
            base = ClientConfig.Base(optional("$PREFIX.SCHEME")),
            app = id("$PREFIX.APP_ID"),
            template = id("$PREFIX.TEMPLATE_ID"),
            miniApp = id("$PREFIX.MINI_APP_ID"),
            storesEcDomain = optional("$PREFIX.STORES_EC_DOMAIN"),
            shopifyShopDomain = optional("$PREFIX.SHOPIFY_SHOP_DOMAIN"),
            isShopifyMultipassAvailable = manifest.getBoolean("$PREFIX.SHOPIFY_MULTIPASS", false),
            shop = if (shopDomain != null || lineChannelId != null) ClientConfig.ShopConfig(shopDomain, lineChannelId) else null,
            features = ClientConfig.Features(
                lineSdk = ClientConfig.Feature(lineChannelId != null && manifest.getBoolean("$PREFIX.LINE_SDK_ENABLED", true)),
            ),
        )
    }

    companion object {
        private const val PREFIX = "sc.stamp.appmaker"

        /**
         * Created with the companion; the private constructor keeps it the only instance.
         */
        val instance = ClientConfigFactory()
    }
}

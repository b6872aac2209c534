package sc.stamp.appmaker.template.ui

import app.di.AppConfig

/**
 * Whether the app's Shopify store is switched on, read from the current config on each call.
 */
class ShopifyService {
    fun isShopifyEnabled(): Boolean = AppConfig.configStore.features.shopify.isEnabled
}

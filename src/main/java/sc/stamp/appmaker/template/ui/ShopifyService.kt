/*
 * Nothing is cached, so a config change shows on the next call, and a null shop domain means no
 * store.
 */
package sc.stamp.appmaker.template.ui

import app.di.AppConfig

/**
 * Whether the app has a Shopify store, read from the current config on each call.
 */
class ShopifyService {
    fun isShopifyEnabled(): Boolean = AppConfig.configStore.current().shopifyShopDomain != null
}

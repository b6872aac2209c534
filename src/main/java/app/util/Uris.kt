package app.util

import android.net.Uri
import appconfig.ConfigStore
import common.ShopifyDomainUrl

/** True for a link into the configured Shopify store. */
fun isShopifyUri(uri: Uri): Boolean = ShopifyDomainUrl.isShopifyUrl(uri.toString())

/** True for a link whose host is the configured STORES EC domain. */
fun isStoresUri(uri: Uri): Boolean {
    val domain = ConfigStore.get().storesEcDomain ?: return false
    return uri.host.equals(domain, ignoreCase = true)
}

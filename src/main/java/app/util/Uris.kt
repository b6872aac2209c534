/*
 * Classifies links. Shopify links are found by checking the full URL string. STORES links need an
 * exact, case-insensitive host match with the current config, so a null or empty configured domain
 * rejects every link.
 */
package app.util

import android.net.Uri
import app.di.AppConfig
import util.ShopifyDomainUrl

/** True for a link into the configured Shopify store. */
fun isShopifyUri(uri: Uri): Boolean = ShopifyDomainUrl.isShopifyUrl(uri.toString())

/** True for a link whose host is the configured STORES EC domain. */
fun isStoresUri(uri: Uri): Boolean {
    val domain = AppConfig.configStore.current().storesEcDomain
    return !domain.isNullOrEmpty() && uri.host.equals(domain, ignoreCase = true)
}

/*
 * Parses a URL once and classifies it against the store's pages. The host checks compare
 * case-insensitively with the store host and Shopify domain read from AppConfig at each call. The
 * path checks match the slash-trimmed path against whole-string regexes. Checkout and LINE checks
 * accept any valid http(s) URL, while login and registration also require the shop host.
 */
package util

import android.net.Uri
import app.di.AppConfig

/**
 * A URL seen by the Shopify web screens. [path] is the URL path without its leading and trailing
 * slashes; the page checks compare it with the store's known pages.
 */
class ShopifyDomainUrl(val url: String) {
    private val uri: Uri = Uri.parse(url)

    /**
     * For example, "/account/login/" becomes "account/login"; a URL with no path gives "".
     */
    val path: String = (uri.path ?: "").trim('/')

    val isValid: Boolean
        get() {
            val scheme = uri.scheme?.lowercase()
            // Only http or https with a non-empty host counts, so relative or custom-scheme URLs
            // are never shop pages.
            return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
        }

    /** True when the URL is on the configured store's host or on its Shopify domain. */
    val isShopHost: Boolean
        get() = isValid && storeHosts().any { uri.host.equals(it, ignoreCase = true) }

    /**
     * No host check: "checkouts", "123/checkouts" and "123/checkouts/abc" all match on any valid
     * host.
     */
    fun isCheckoutsPage(): Boolean = isValid && DOMAIN_CHECKOUTS.matches(path)

    fun isLoginPage(): Boolean = isShopHost && DOMAIN_LOGIN.matches(path)

    fun isRegistrationPage(): Boolean = isShopHost && DOMAIN_REGISTER.matches(path)

    fun isLineLoginPage(): Boolean = isValid && uri.host.equals(LINE_LOGIN_HOST, ignoreCase = true)

    /**
     * The host only needs to end with the suffix, and "register" may appear anywhere in the path.
     */
    fun isSocialPlusRegistrationPage(): Boolean =
        isValid && uri.host?.lowercase()?.endsWith(SOCIAL_PLUS_HOST) == true && path.contains("register")

    companion object {
        // Regex.matches needs the whole string, so "en" and "en-US" match but "eng" does not.
        val DOMAIN_TOP = Regex("[a-z]{2}(-[a-zA-Z]{2})?")
        val DOMAIN_LOGIN = Regex("account/login")
        val DOMAIN_REGISTER = Regex("account/register")
        val DOMAIN_LOGOUT = Regex("account/logout")
        // Matches only a path that is exactly "account", not its subpages.
        val DOMAIN_MY_PAGE = Regex("account")
        val DOMAIN_CAPTCHA = Regex("challenge")
        val DOMAIN_CHECKOUTS = Regex("(\\d+/)?checkouts(/.*)?")

        private const val LINE_LOGIN_HOST = "access.line.me"
        private const val SOCIAL_PLUS_HOST = "socialplus.jp"

        /** The store URL's host, when one is configured, and the shop's Shopify domain. */
        fun storeHosts(): List<String> {
            val config = AppConfig.configStore.current()
            // A missing or unparsable store URL just leaves its host out, instead of throwing.
            val storeHost = runCatching { config.environment.endpoints.shopifyStoreUrl.host }.getOrNull()
            // Nulls are dropped; with neither value set the list is empty and isShopHost is false
            // for every URL.
            return listOfNotNull(storeHost, config.shopifyShopDomain)
        }

        /** True for a URL on the configured store's host. */
        fun isShopifyUrl(url: String): Boolean = ShopifyDomainUrl(url).isShopHost
    }
}

/*
 * Navigation directions for the four web screens, each pairing a nav action id with arguments from
 * `webArguments`; the Shopify request also adds its web view mode. `tracking_screen` is the key
 * ScreenTracker reads. Each read of `arguments` builds a new Bundle.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import sc.stamp.appmaker.model.shopify.WebViewMode
import sc.stamp.appmaker.template.R

/**
 * Opens url in the in-app web screen.
 */
data class WebRequest(
    val url: String,
    val trackingScreen: String,
    val titleScreen: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_web
    override val arguments: Bundle
        get() = webArguments(url, trackingScreen, titleScreen)
}

/**
 * Opens url outside the app, in the browser.
 */
data class ExternalWebRequest(
    val url: String,
    val trackingScreen: String,
    val titleScreen: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_external_web
    override val arguments: Bundle
        get() = webArguments(url, trackingScreen, titleScreen)
}

/**
 * Opens a STORES page (url) in the STORES web screen, which keeps the STORES login session.
 */
data class WebPageRequest(
    val url: String,
    val trackingScreen: String,
    val titleScreen: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_web_page
    override val arguments: Bundle
        get() = webArguments(url, trackingScreen, titleScreen)
}

/**
 * Opens a Shopify page (url) in the Shopify web screen, in the given mode.
 */
data class ShopifyWebRequest(
    val url: String,
    val shopifyWebViewMode: WebViewMode,
    val titleScreen: String?,
    val trackingScreen: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_shopify_web
    /**
     * Unlike the other requests, the title comes before `trackingScreen` in the constructor. The
     * mode is stored as a Serializable under `web_view_mode`.
     */
    override val arguments: Bundle
        get() = webArguments(url, trackingScreen, titleScreen).apply {
            putSerializable("web_view_mode", shopifyWebViewMode)
        }
}

/**
 * A null title is stored as a null string rather than left out, so the key is always present.
 */
private fun webArguments(url: String, trackingScreen: String, title: String?): Bundle = Bundle().apply {
    putString("url", url)
    putString("tracking_screen", trackingScreen)
    putString("title", title)
}

package plugin

import android.net.Uri
import android.webkit.WebView

/**
 * Handles some URLs a WebView navigates to in place of the page itself.
 */
interface WebViewPlugin {
    /**
     * True when the plugin has handled uri and the WebView must not load it.
     */
    fun shouldOverrideUrlLoading(view: WebView, uri: Uri): Boolean
}

/*
 * Contract for screens that host a WebView, exposing its URL and the view, either of which may be
 * null.
 */
package home

import android.webkit.WebView

/** A screen that shows a web page and can step back through its history. */
interface WebPage {
    /** True while the page has no history of its own to go back through. */
    val isReady: Boolean

    fun url(): String?

    fun webView(): WebView?
}

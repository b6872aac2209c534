/*
 * A plain () -> Unit object, so it fits any no-argument callback; every invocation writes null to
 * the fragment view model's redirectUrl.
 */
package webview

import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment

/**
 * Runs once ShopifyWebViewFragment.loadPage has handed a redirect URL to the WebView: the redirect
 * is consumed, so it is not loaded again.
 */
class PageLoadCallback(private val fragment: ShopifyWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.redirectUrl.value = null
    }
}

/*
 * Each mode fixes the flag once at construction, and showLoadingUiWhileLoadingPage only returns
 * it: true for SHOPPING alone.
 */
package sc.stamp.appmaker.model.shopify

/**
 * What the Shopify web view is opened for. While shopping, page loads show the loading UI; during
 * registration and login the loading UI follows the account requests instead.
 */
enum class WebViewMode(private val showsLoadingUiWhileLoadingPage: Boolean) {
    SHOPPING(true),
    REGISTRATION(false),
    LOGIN(false);

    fun showLoadingUiWhileLoadingPage(): Boolean = showsLoadingUiWhileLoadingPage
}

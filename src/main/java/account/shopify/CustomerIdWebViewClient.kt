package account.shopify

import android.net.Uri
import android.webkit.WebView
import app.di.AppConfig
import com.google.gson.GsonBuilder
import extensions.getString
import sc.stamp.appmaker.data.UserScriptPath
import sc.stamp.appmaker.data.source.UserScriptRepository
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import util.ShopifyDomainUrl
import webview.LoadingTiming
import webview.UserScriptWebViewClient

/**
 * Reads the customer id, digest and account flag from fetch_customer_id.js and passes them to
 * callback. Any of the three may be null.
 * Nothing installs it: the Shopify screen's one WebView needs ShopifyWebViewClient for its state
 * machines, and neither the view model nor the account flow takes a customer id or digest.
 */
class CustomerIdWebViewClient(
    private val fragment: ShopifyWebViewFragment,
    private val callback: (customerId: String?, digest: String?, hasAccount: Boolean?) -> Unit
) : UserScriptWebViewClient(emptyList()) {
    override fun openExternal(uri: Uri) {
        // Do nothing
    }

    /**
     * Never overrides a load. It only toggles loginLoading: true on Started and Leave, false on
     * Finished.
     */
    override fun shouldOverrideUrl(url: String, method: String?, timing: LoadingTiming): Boolean {
        when (timing) {
            LoadingTiming.Started -> fragment.viewModel.loginLoading.value = true
            LoadingTiming.Finished -> fragment.viewModel.loginLoading.value = false
            LoadingTiming.Leave -> fragment.viewModel.loginLoading.value = true
        }
        return false
    }

    /**
     * Creates a new hook on every call.
     */
    override fun getHooks(): Array<Hook> {
        return arrayOf(
            FetchCustomerIdHook(callback, AppConfig.configStore.dependencies.userScriptRepository)
        )
    }

    private class FetchCustomerIdHook(private val callback: (customerId: String?, digest: String?, hasAccount: Boolean?) -> Unit, repository: UserScriptRepository) : Hook(repository) {
        override val path = UserScriptPath.Custom("shopify/${Hook.platformKey()}/fetch_customer_id.js")
        override fun matches(
            view: WebView,
            url: String,
            method: String?,
            timing: LoadingTiming
        ): Boolean {
            // Runs after every finished load except checkout pages.
            if (timing != LoadingTiming.Finished) return false
            return !ShopifyDomainUrl(url).isCheckoutsPage()
        }

        override fun onResult(result: String?) {
            // Unescapes inner quotes and strips the outer ones. For example,
            // "{\"customer_id\":\"1\"}" becomes {"customer_id":"1"}.
            val unquoted = result?.replace("\\\"", "\"")?.trim('\"')
            // Null, empty or "null" becomes "{}". The parsed map is then empty, and the callback
            // receives three nulls.
            val cleanedString = if (unquoted.isNullOrEmpty() || unquoted == "null") "{}" else unquoted
            val map: Map<*, *> = GsonBuilder().create().fromJson(cleanedString, Map::class.java)
            val customerId = map.getString("customer_id")
            val digest = map.getString("digest")
            // A missing or non-boolean has_account yields null.
            val hasAccount = map["has_account"] as? Boolean
            callback(customerId, digest, hasAccount)
        }
    }
}

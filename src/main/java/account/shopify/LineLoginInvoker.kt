/*
 * Starts LINE login from the Shopify screen. It builds a LINE login intent for the shop's
 * configured channel, asking for the profile, email and OpenID Connect scopes, and launches it
 * through the fragment's resultLauncherThree.
 */
package account.shopify

import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import app.di.AppConfig
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment

class LineLoginInvoker(private val fragment: ShopifyWebViewFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // If the fragment has no context or the shop config has no LINE channel id, the call
        // returns quietly and launches nothing.
        val context = fragment.context ?: return
        val channelId = AppConfig.configStore.shopConfig?.lineChannelId ?: return
        val params = LineAuthenticationParams.Builder()
            .scopes(
                listOf(
                    Scope.PROFILE,
                    Scope.OC_EMAIL,
                    Scope.OPENID_CONNECT,
                )
            )
            .build()
        val config = LineAuthenticationConfig.Builder(context, channelId)
            .build()
        val intent = LineLoginApi.getLoginIntent(context, config, params)
        fragment.resultLauncherThree.launch(intent)
    }

}

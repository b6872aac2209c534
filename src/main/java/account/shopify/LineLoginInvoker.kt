package account.shopify

import android.content.Intent
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import app.di.AppConfig
import java.util.concurrent.Executors
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment

/**
 * Starts LINE login through the fragment. It returns silently when the fragment has no context or
 * no LINE channel id is configured.
 */
class LineLoginInvoker(private val fragment: ShopifyWebViewFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val context = fragment.context ?: return
        val channelId = AppConfig.configStore.shopConfig?.lineChannelId ?: return
        val params = LineAuthenticationParams.Builder()
            .scopes(
                listOf(
                    s6.d_2.c,
                    s6.d_2.e,
                    s6.d_2.d,
                )
            )
            .build()
        val config = LineAuthenticationConfig.Builder(context, channelId)
            .build()
        // One-time background initialization of the SDK, started only once per process
        if (!w6.c_2.b) {
            // The flag is set before the executor runs, so a second invocation does not start
            // another initialization.
            w6.c_2.b = true
            Executors.newSingleThreadExecutor().execute(w6.c_2.a_2(context.applicationContext))
        }
        val intent = Intent(context, LineAuthenticationActivity::class.java)
        intent.putExtra("authentication_config", config)
        intent.putExtra("authentication_params", params)
        // The login result comes back through the fragment's resultLauncherThree.
        fragment.resultLauncherThree.launch(intent)
    }

}

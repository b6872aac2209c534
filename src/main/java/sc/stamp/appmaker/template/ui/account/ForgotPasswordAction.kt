package sc.stamp.appmaker.template.ui.account

import app.di.AppConfig
import app.di.WebPageRequest
import navigation.ScreenRouter
import reference.FunctionReferenceBase
import weburl.Url

/**
 * Calling it shows the store's password-reset web page from the fragment held as receiver.
 */
class ForgotPasswordAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // Throws if the receiver is null or not a LoginStoresEcFragment.
        val fragment = receiver as LoginStoresEcFragment
        with(fragment) {
            val storesEcDomain = AppConfig.configStore.current().storesEcDomain
            // With no store domain configured, the call does nothing.
            if (storesEcDomain != null) {
                // The path is appended to the string form of the parsed https base URL.
                val url = Url("https://" + storesEcDomain).toString() + "/forgot_password"
                // Parsed again only to validate the full URL; the result is discarded
                Url(url)
                // Opens the URL as an in-app web page with a fixed title.
                ScreenRouter.forFragment(fragment).navigate(WebPageRequest(url, "パスワード再設定", null))
            }
        }
    }
}

/*
 * Drives the Shopify WebView. Each navigation step reaches shouldOverrideUrl with a LoadingTiming
 * of Started, Finished or Leave. That call updates the shopping loading flag and turns the URL
 * into an event for whichever of the view model's shopping, registration or login machines is
 * current. It then applies side effects that don't depend on the machine: an access-token event,
 * the stored checkout URL, multipass login and the LINE override. Alongside this, four script
 * hooks are built once and handed out by getHooks. They run pre- and post-loading scripts, read
 * the social plus registration form back into the view model, and pass an EC migration token to
 * registration pages.
 */
package account.shopify

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import com.google.gson.GsonBuilder
import extensions.getString
import kotlinx.coroutines.launch
import logging.Logger
import plugin.WebViewPlugin
import sc.stamp.appmaker.data.UserScriptPath
import sc.stamp.appmaker.data.source.UserScriptRepository
import sc.stamp.appmaker.model.shopify.LoginStateMachine
import sc.stamp.appmaker.model.shopify.RegistrationStateMachine
import sc.stamp.appmaker.model.shopify.ShoppingStateMachine
import sc.stamp.appmaker.model.shopify.StateMachineType
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import event.Event
import util.ShopifyDomainUrl
import webview.LoadingTiming
import webview.UserScriptWebViewClient

/**
 * shopName only selects the pre- and post-loading script paths, while plugins go straight to the
 * base client.
 */
class ShopifyWebViewClient(
    private val fragment: ShopifyWebViewFragment,
    val viewModel: ShopifyWebViewViewModel,
    shopName: String,
    plugins: List<WebViewPlugin>,
) : UserScriptWebViewClient(plugins) {
    /**
     * Built once per client and returned as-is by getHooks, so these four hook instances live as
     * long as this client and keep the listed order.
     */
    private val hooks: Array<Hook> = arrayOf(
        PreLoadingHook(shopName, fragment, AppConfig.configStore.dependencies.userScriptRepository),
        PostLoadingHook(shopName, AppConfig.configStore.dependencies.userScriptRepository),
        SocialPlusRegistrationHook(AppConfig.configStore.dependencies.userScriptRepository),
        MigrationTokenHook(AppConfig.configStore.dependencies.userScriptRepository),
    )

    /**
     * Rather than loading the URI itself, the client hands it to the fragment's openIntent as an
     * ACTION_VIEW intent.
     */
    override fun openExternal(uri: Uri) {
        fragment.openIntent(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * In each machine branch below, the first matching URL test wins even when its timing test
     * then fails. So branch order decides what a URL counts as: in the login machine, a captcha
     * URL at Finished takes the captcha branch, fires nothing and is never tested against the
     * later branches.
     */
    override fun shouldOverrideUrl(url: String, method: String?, timing: LoadingTiming): Boolean {
        Logger.instance.debug("url=$url, timing=$timing")
        // The loading flag follows page loads only when the fragment's mode asks for it; otherwise
        // shoppingLoading is left untouched. Started and Leave both set it true and only Finished
        // clears it.
        val willShowLoading = fragment.webViewMode.showLoadingUiWhileLoadingPage()
        if (willShowLoading) {
            val isLoading = when (timing) {
                LoadingTiming.Started -> true
                LoadingTiming.Finished -> false
                LoadingTiming.Leave -> true
            }
            viewModel.shoppingLoading.value = isLoading
        }
        val parsedUrl = ShopifyDomainUrl(url)
        // Only the current machine gets events. If that machine is null the URL changes no state,
        // but the side effects after this when still run.
        when (viewModel.currentStateMachineType()) {
            StateMachineType.SHOPPING -> {
                val machine = viewModel.shoppingMachine
                if (machine != null) {
                    val currentUrl = parsedUrl
                    when {
                        // A checkout page counts only once it has Finished loading. Login and
                        // registration pages fire at Started, before they show.
                        currentUrl.isCheckoutsPage() -> {
                            if (timing == LoadingTiming.Finished) {
                                machine.transition(ShoppingStateMachine.Event.OnCheckoutsShown)
                            }
                        }
                        currentUrl.isLoginPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(ShoppingStateMachine.Event.OnLoginPageWillBeShown)
                            }
                        }
                        // Logout is detected by its path on the shop host, and it fires only at
                        // Leave.
                        currentUrl.isShopHost && ShopifyDomainUrl.DOMAIN_LOGOUT.matches(currentUrl.path) -> {
                            if (timing == LoadingTiming.Leave) {
                                machine.transition(ShoppingStateMachine.Event.OnLogoutClicked)
                            }
                        }
                        currentUrl.isRegistrationPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(ShoppingStateMachine.Event.OnRegistrationPageWillBeShown)
                            }
                        }
                        // This branch applies only while the LINE SDK feature is enabled. With the
                        // feature off, a LINE login URL matches no branch here.
                        currentUrl.isLineLoginPage() && AppConfig.configStore.features.lineSdk.isEnabled -> {
                            if (timing == LoadingTiming.Leave) {
                                machine.transition(ShoppingStateMachine.Event.OnLineSdkWillBeRun)
                            }
                        }
                    }
                }
            }
            StateMachineType.REGISTRATION -> {
                val machine = viewModel.registrationMachine
                if (machine != null) {
                    val currentUrl = parsedUrl
                    when {
                        // Captcha is tested first, so a URL matching the captcha pattern takes
                        // this branch even if it would also pass a later test.
                        currentUrl.isShopHost && ShopifyDomainUrl.DOMAIN_CAPTCHA.matches(currentUrl.path) -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnCaptchaWillBeShown)
                            }
                        }
                        currentUrl.isRegistrationPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnRegistrationPageWillBeShown)
                            }
                        }
                        // The top page is the DOMAIN_TOP path or an empty path on the shop host,
                        // for example a bare shop root URL.
                        currentUrl.isShopHost && (ShopifyDomainUrl.DOMAIN_TOP.matches(currentUrl.path) || currentUrl.path.isEmpty()) -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnTopPageWillBeShown)
                            }
                        }
                        currentUrl.isCheckoutsPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnCheckoutsPageWillBeShown)
                            }
                        }
                        currentUrl.isLoginPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnLoginPageWillBeShown)
                            }
                        }
                        // The account page fires at Finished, once it has actually loaded, unlike
                        // the pages above, which fire at Started.
                        currentUrl.isShopHost && ShopifyDomainUrl.DOMAIN_MY_PAGE.matches(currentUrl.path) -> {
                            if (timing == LoadingTiming.Finished) {
                                machine.transition(RegistrationStateMachine.Event.OnAccountPageShown)
                            }
                        }
                        // This branch needs a configured shopDomain, and then the URL path must
                        // equal that domain string exactly.
                        AppConfig.configStore.shopConfig?.shopDomain != null &&
                            currentUrl.path == AppConfig.configStore.shopConfig?.shopDomain -> {
                            if (timing == LoadingTiming.Finished) {
                                machine.transition(RegistrationStateMachine.Event.OnRegistrationCompletePageShown)
                            }
                        }
                        // Social plus registration fires at Started, before the page shows. Its
                        // form is read later by SocialPlusRegistrationHook at Finished.
                        currentUrl.isSocialPlusRegistrationPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnSocialplusRegistrationPageWillBeShown)
                            }
                        }
                        currentUrl.isLineLoginPage() && AppConfig.configStore.features.lineSdk.isEnabled -> {
                            if (timing == LoadingTiming.Leave) {
                                machine.transition(RegistrationStateMachine.Event.OnLineSdkWillBeRun)
                            }
                        }
                        currentUrl.isShopHost && url.startsWith("https://appleid.apple.com/auth/authorize") -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(RegistrationStateMachine.Event.OnSNSLoginPageWillBeShown)
                            }
                        }
                    }
                }
            }
            // Same page kinds as the registration branch, minus the completion page. Here the
            // login page is tested right after captcha, ahead of the top and checkout pages, while
            // the registration page comes later.
            StateMachineType.LOGIN -> {
                val machine = viewModel.loginMachine
                if (machine != null) {
                    val currentUrl = parsedUrl
                    when {
                        currentUrl.isShopHost && ShopifyDomainUrl.DOMAIN_CAPTCHA.matches(currentUrl.path) -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnCaptchaWillBeShown)
                            }
                        }
                        currentUrl.isLoginPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnLoginPageWillBeShown)
                            }
                        }
                        currentUrl.isShopHost && (ShopifyDomainUrl.DOMAIN_TOP.matches(currentUrl.path) || currentUrl.path.isEmpty()) -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnTopPageWillBeShown)
                            }
                        }
                        currentUrl.isCheckoutsPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnCheckoutsPageWillBeShown)
                            }
                        }
                        currentUrl.isShopHost && ShopifyDomainUrl.DOMAIN_MY_PAGE.matches(currentUrl.path) -> {
                            if (timing == LoadingTiming.Finished) {
                                machine.transition(LoginStateMachine.Event.OnAccountPageShown)
                            }
                        }
                        currentUrl.isRegistrationPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnRegistrationPageWillBeShown)
                            }
                        }
                        currentUrl.isSocialPlusRegistrationPage() -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnSocialplusRegistrationPageWillBeShown)
                            }
                        }
                        currentUrl.isLineLoginPage() && AppConfig.configStore.features.lineSdk.isEnabled -> {
                            if (timing == LoadingTiming.Leave) {
                                machine.transition(LoginStateMachine.Event.OnLineSdkWillBeRun)
                            }
                        }
                        currentUrl.isShopHost && url.startsWith("https://appleid.apple.com/auth/authorize") -> {
                            if (timing == LoadingTiming.Started) {
                                machine.transition(LoginStateMachine.Event.OnSNSLoginPageWillBeShown)
                            }
                        }
                    }
                }
            }
            else -> throw RuntimeException("Unknown state machine type. type=${viewModel.currentStateMachineType()}")
        }
        // Every Finished load posts a fresh stampsAccessTokenFailedEvent, whatever the URL or
        // current machine.
        if (timing == LoadingTiming.Finished) {
            viewModel.stampsAccessTokenFailedEvent.value = Event(Unit)
        }

        // Only checkout pages that finished loading are stored as currentUrl; any other URL leaves
        // the last stored checkout URL in place.
        if (timing == LoadingTiming.Finished) {
            val currentUrl = ShopifyDomainUrl(url)
            if (currentUrl.isCheckoutsPage()) {
                viewModel.currentUrl = url
            }
        }

        // Multipass login needs all three: a login page that is starting to load, multipass
        // available for the shop, and a logged-in app session. It runs as a coroutine in the view
        // model's scope, so this method returns without waiting for it.
        if (timing == LoadingTiming.Started) {
            val isLoginPage = ShopifyDomainUrl(url).isLoginPage()
            val isMultipassAvailable = AppConfig.configStore.shopifyConfig.isShopifyMultipassAvailable
            val isLoggedIn = AppConfig.configStore.session.isLoggedIn
            if (isLoginPage && isMultipassAvailable && isLoggedIn) {
                viewModel.viewModelScope.launch {
                    viewModel.loginWithMultipass(url)
                }
            }
        }

        // Returns true only for a LINE login URL at Leave with the LINE SDK feature on. Every
        // other URL or timing, including the multipass case above, returns false.
        val isLoginUrl = ShopifyDomainUrl(url).isLineLoginPage() && AppConfig.configStore.features.lineSdk.isEnabled

        return when {
            isLoginUrl && timing == LoadingTiming.Leave -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Returns the same array on every call, the one built in the hooks field.
     */
    override fun getHooks(): Array<Hook> {
        return hooks
    }

    /**
     * Runs the shop's pre-loading script when a page starts loading under the fragment's current
     * domain URL. The domain is read again on each match, so a change of domain applies from the
     * next page on.
     */
    private class PreLoadingHook(shopName: String, private val fragment: ShopifyWebViewFragment, repository: UserScriptRepository) : Hook(repository) {
        override val path = UserScriptPath.PreLoading(shopName, Hook.platformKey())
        override fun matches(
            view: WebView,
            url: String,
            method: String?,
            timing: LoadingTiming
        ): Boolean =
            timing == LoadingTiming.Started && url.startsWith(fragment.domainConfig.current().url)
    }

    /**
     * Runs the shop's post-loading script after every finished load, whatever the host or URL.
     */
    private class PostLoadingHook(shopName: String, repository: UserScriptRepository) : Hook(repository) {
        override val path = UserScriptPath.PostLoading(shopName, Hook.platformKey())
        override fun matches(
            view: WebView,
            url: String,
            method: String?,
            timing: LoadingTiming
        ): Boolean = timing == LoadingTiming.Finished
    }

    /**
     * An inner class, so that onResult can write to the enclosing client's viewModel. It runs only
     * after a social plus registration page finishes loading.
     */
    private inner class SocialPlusRegistrationHook(repository: UserScriptRepository) : Hook(repository) {
        override val path = UserScriptPath.Custom("shopify/${Hook.platformKey()}/social_plus_registration_form_hook.js")
        override fun matches(
            view: WebView,
            url: String,
            method: String?,
            timing: LoadingTiming
        ): Boolean = timing == LoadingTiming.Finished && ShopifyDomainUrl(url).isSocialPlusRegistrationPage()

        /**
         * The script answers the form's identifier and email; without an identifier nothing opens.
         */
        override fun onResult(result: String?) {
            // Gson returns null for a null result, and the method then stops without touching the
            // view model.
            val form: Map<*, *> = GsonBuilder().create().fromJson(result, Map::class.java) ?: return
            // The identifier and email are set before the show event is posted, so whoever handles
            // showSocialPlusEvent finds both already in place. The email may be null.
            viewModel.socialPlusIdentifier.value = form.getString("identifier") ?: return
            viewModel.initialEmail.value = form.getString("email")
            viewModel.showSocialPlusEvent.value = Event(Unit)
        }
    }

    /**
     * Runs on registration pages once they finish loading, and only while the config reports a
     * migration token.
     */
    private class MigrationTokenHook(repository: UserScriptRepository) : Hook(repository) {
        override val path = UserScriptPath.Custom("shopify/${Hook.platformKey()}/insert_ec_migration_token.js")
        override fun matches(
            view: WebView,
            url: String,
            method: String?,
            timing: LoadingTiming
        ): Boolean {
            // Timing is checked first, so the config and URL tests run only on Finished.
            if (timing != LoadingTiming.Finished) return false
            if (!AppConfig.configStore.shopifyConfig.hasShopifyMigrationToken) return false
            return ShopifyDomainUrl(url).isRegistrationPage()
        }

        /**
         * The script gets the selector first and the token second. If shopifyMigrationToken is
         * null, it is called with an empty argument array.
         */
        override fun getArguments(): Array<String>? {
            val migrationToken = AppConfig.configStore.shopifyConfig.shopifyMigrationToken ?: return arrayOf()
            return arrayOf(migrationToken.selector, migrationToken.token)
        }
    }
}

/*
 * Hosts the Shopify shop in a WebView and ties page events to the app's accounts. The WebView runs
 * JavaScript through a ShopifyWebViewClient and exposes the view model to pages as
 * stampAccountForm. The view model raises events that this fragment turns into actions: LINE
 * login, SocialPlus profile registration, the log-in and registration state machines, the cart
 * badge, error dialogs and a session reset. The first page comes from the url argument or the shop
 * domain, and the WebView's own state is saved and restored across recreation.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import account.shopify.LineLoginInvoker
import account.shopify.ShopifyWebViewClient
import account.shopify.ShopifyWebViewViewModel
import app.di.AppConfig
import app.error.MultiCaseCallback
import app.util.observeEvent
import databinding.ShopifyWebViewFragmentBinding
import sc.stamp.appmaker.data.source.CartBadgeRepository
import sc.stamp.appmaker.model.shopify.LoginStateMachine
import sc.stamp.appmaker.model.shopify.RegistrationStateMachine
import sc.stamp.appmaker.model.shopify.WebViewMode
import sc.stamp.appmaker.template.R
import timber.log.Timber
import viewmodel.ViewModelFactory
import webview.PageLoadCallback

/**
 * Shows the Shopify shop in a WebView. Arguments: "url" (the first page), "title",
 * "tracking_screen" and "web_view_mode" (SHOPPING when absent).
 */
class ShopifyWebViewFragment : Fragment() {
    /**
     * Set in onCreateView; onSaveInstanceState checks isInitialized because state can be saved
     * before any view exists.
     */
    lateinit var binding: ShopifyWebViewFragmentBinding

    val viewModel by viewModels<ShopifyWebViewViewModel> { ViewModelFactory.create(this) }

    /**
     * Read from the arguments on each access; a missing or mistyped value yields SHOPPING.
     */
    val webViewMode: WebViewMode
        get() = arguments?.let { BundleCompat.getSerializable(it, "web_view_mode", WebViewMode::class.java) }
            ?: WebViewMode.SHOPPING

    /**
     * The shop domain pages are loaded from; it follows viewModel.shopifyDomainEvent.
     */
    val domainConfig by lazy { DomainConfig("https://" + AppConfig.configStore.current().shopifyShopDomain.orEmpty()) }

    /**
     * Result of SocialPlusProfileRegisterActivity: the page is loaded again once the profile is
     * registered.
     */
    val profileRegisterResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) binding.sessionWebView.reload()
        }

    /**
     * Result of LINE login (LineLoginInvoker): a cancelled login goes back to the page that was
     * left.
     */
    val resultLauncherThree: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK && binding.sessionWebView.canGoBack()) {
                // Goes back only when history exists; otherwise the page is left as it is after a
                // cancelled login.
                binding.sessionWebView.goBack()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = ShopifyWebViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.sessionWebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val shopName = domainConfig.current().url.substringAfter("://").substringBefore('.')
        webView.webViewClient = ShopifyWebViewClient(this, viewModel, shopName, emptyList())
        webView.addJavascriptInterface(viewModel, "stampAccountForm")

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // duplicated when the view is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        // A null redirect is ignored; any other URL is passed to MultiCaseCallback together with
        // this fragment.
        viewModel.redirectUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) MultiCaseCallback(10, this).invoke(url)
        }
        // Later page loads through domainConfig use the updated domain.
        viewModel.shopifyDomainEvent.observeEvent(viewLifecycleOwner) { domainConfig.update(it) }
        viewModel.showSignInEvent.observeEvent(viewLifecycleOwner) { LineLoginInvoker(this).invoke(Unit) }
        viewModel.showSocialPlusEvent.observeEvent(viewLifecycleOwner) {
            val activity = activity ?: return@observeEvent
            // The event is dropped when no SocialPlus identifier is set yet, as it is when the
            // fragment has no activity.
            val identifier = viewModel.socialPlusIdentifier.value ?: return@observeEvent
            val intent = Intent(activity, SocialPlusProfileRegisterActivity::class.java)
            intent.putExtra("sc.stamp.appmaker.template.social_plus_identifier", identifier)
            intent.putExtra("sc.stamp.appmaker.template.social_plus_initial_email", viewModel.initialEmail.value)
            profileRegisterResultLauncher.launch(intent)
        }
        viewModel.showLoginEvent.observeEvent(viewLifecycleOwner) { viewModel.initLoginStateMachine() }
        viewModel.showRegistrationEvent.observeEvent(viewLifecycleOwner) { viewModel.initRegistrationStateMachine() }
        viewModel.showCartEvent.observeEvent(viewLifecycleOwner) {
            // The script's result arrives as a JSON-encoded string; a value such as null fails
            // toIntOrNull and leaves the badge count unchanged.
            webView.evaluateJavascript(CART_ITEM_COUNT_SCRIPT) { count -> count.toIntOrNull()?.let(CartBadgeRepository.getInstance()::setCount) }
        }
        viewModel.stampsAccessTokenFetchedEvent.observeEvent(viewLifecycleOwner) {
            // Profile registration may be started first. The branch below takes the shopping
            // variant only when either machine is in its FetchingStampsAccessTokenWithShopping
            // state.
            activity?.let { ProfileRegisterActivity.startIfIncomplete(it, AppConfig.configStore.session.user) }
            if (viewModel.loginMachine?.state == LoginStateMachine.State.FetchingStampsAccessTokenWithShopping ||
                viewModel.registrationMachine?.state == RegistrationStateMachine.State.FetchingStampsAccessTokenWithShopping
            ) {
                viewModel.onStampsAccessTokenTakenWithShopping()
            } else {
                viewModel.onStampsAccessTokenTaken()
            }
        }
        viewModel.showErrorEvent.observeEvent(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext()).setMessage(R.string.error_generic).setPositiveButton(R.string.ok, null).show()
        }
        viewModel.resetEvent.observeEvent(viewLifecycleOwner) {
            // The logout strings become the dialog title and message shown after the reset.
            clearSessionAndLoad(getString(R.string.auth_logout), getString(R.string.auth_logout_success))
        }

        // On first creation, the mode decides which state machine starts. On recreation, the
        // WebView restores its history and page instead, and no machine is started here.
        if (savedInstanceState == null) {
            when (webViewMode) {
                WebViewMode.REGISTRATION -> viewModel.initRegistrationStateMachine()
                WebViewMode.LOGIN -> viewModel.initLoginStateMachine()
                WebViewMode.SHOPPING -> Unit
            }
            // A url argument takes precedence over the shop's top page.
            val url = arguments?.getString("url") ?: domainConfig.current().url
            loadPage(this, webView, url, PageLoadCallback(this))
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's history into the fragment state so that restoreState in
        // onViewCreated can use it.
        if (this::binding.isInitialized) binding.sessionWebView.saveState(outState)
    }

    fun openIntent(intent: Intent) {
        try {
            // An intent that no installed app can handle only logs a warning instead of crashing.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no activity for $intent")
        }
    }

    /**
     * Logs the shop session out: all cookies are removed, then the shop's top page loads. A title
     * or message, when given, is shown in a dialog.
     */
    fun clearSessionAndLoad(title: String?, message: String?) {
        // The callback runs after the removal has finished; flush persists the cleared store, and
        // the page reloads only if the view still exists.
        CookieManager.getInstance().removeAllCookies {
            CookieManager.getInstance().flush()
            if (view != null) {
                loadPage(this, binding.sessionWebView, domainConfig.current().url, PageLoadCallback(this))
            }
        }
        // The dialog does not wait for the cookie removal; without a context, no dialog is shown.
        val context = context ?: return
        if (title != null || message != null) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Mutable holder so the domain can change after the lazy property has been created; current()
     * returns the latest update.
     */
    class DomainConfig(url: String) {
        private var domain = Domain(url)

        fun current(): Domain = domain

        fun update(url: String) {
            domain = Domain(url)
        }

        data class Domain(val url: String)
    }

    companion object {
        /**
         * Makes a synchronous request for /cart.js on the page's origin and returns the cart's
         * item_count.
         */
        private const val CART_ITEM_COUNT_SCRIPT =
            "(function(){var r=new XMLHttpRequest();r.open('GET','/cart.js',false);r.send();return JSON.parse(r.responseText).item_count})()"

        /**
         * Loads url in webView, then runs callback.
         */
        fun loadPage(fragment: ShopifyWebViewFragment, webView: WebView, url: String, callback: PageLoadCallback) {
            // Nothing loads when the fragment is not added. The callback runs right after loadUrl
            // starts the load, not when the page has finished.
            if (!fragment.isAdded) return
            webView.loadUrl(url)
            callback()
        }
    }
}

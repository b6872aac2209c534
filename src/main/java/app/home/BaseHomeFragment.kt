/*
 * Base fragment for home screens that turns a HomeViewModel's one-shot events into navigation, app
 * launches and the sign-in screen. Subclasses supply the view model, the binding and the two
 * actions the view model can trigger. onViewCreated attaches the insets listener to the binding
 * root. bindViewModelEvents must be called after the view exists: every observer is bound to
 * viewLifecycleOwner, which throws before the view is created and detaches the observers when it
 * is destroyed. Web targets go through findNavController with request directions, while phone,
 * mail, map, intent URIs and browser links leave the app.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.auth.AuthType
import app.di.ExternalWebRequest
import app.di.ShopifyWebRequest
import app.di.WebPageRequest
import app.di.WebRequest
import app.ui.Helper
import app.util.isShopifyUri
import app.util.isStoresUri
import app.util.observeEvent
import app.util.openMail
import app.util.openMap
import app.util.openTel
import databinding.HomeFragmentBinding
import java.net.URISyntaxException
import sc.stamp.appmaker.model.shopify.WebViewMode
import sc.stamp.appmaker.template.ui.account.AuthActivity
import timber.log.Timber

abstract class BaseHomeFragment : Fragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets for the whole home layout are handled by StatusBarSyncBottomNaviInsetsListener,
        // and setting it replaces any listener already on that root view.
        ViewCompat.setOnApplyWindowInsetsListener(
            getBinding().root,
            StatusBarSyncBottomNaviInsetsListener()
        )
    }

    abstract fun getViewModel(): HomeViewModel

    abstract fun getBinding(): ViewDataBinding

    abstract fun onFirstAction()

    abstract fun onSecondAction()

    fun bindViewModelEvents() {
        getViewModel().let { viewModel ->
            (getBinding() as? HomeFragmentBinding)?.swipeRefreshLayout?.let { swipe ->
                swipe.setOnRefreshListener { viewModel.refresh() }
                viewModel.refreshing.observe(viewLifecycleOwner) { swipe.isRefreshing = it }
            }
            viewModel.errorEvent.observeEvent(viewLifecycleOwner) {
                val error = it.error
                // Events without an error are dropped; otherwise Helper.goTo receives the inverse
                // of the handled flag.
                if (error != null) {
                    Helper.goTo(this, error, !it.handled)
                }
            }
            viewModel.firstActionEvent.observeEvent(viewLifecycleOwner) { onFirstAction() }
            // The event's payload is ignored, and sign-in always starts with AuthType.UNSPECIFIED.
            viewModel.authEvent.observeEvent(viewLifecycleOwner) {
                AuthActivity.start(
                    requireActivity(),
                    type = AuthType.UNSPECIFIED
                )
            }
            viewModel.secondActionEvent.observeEvent(viewLifecycleOwner) { onSecondAction() }
            // The payload is the URL itself, so the web screen opens with no title.
            viewModel.webEvent.observeEvent(viewLifecycleOwner) {
                val request = WebRequest(
                    url = it,
                    trackingScreen = "WEB",
                    titleScreen = null
                )
                findNavController().navigate(request)
            }
            viewModel.externalWebEvent.observeEvent(viewLifecycleOwner) {
                val request = ExternalWebRequest(
                    url = it,
                    trackingScreen = "外部WEB",
                    titleScreen = null
                )
                findNavController().navigate(request)
            }
            viewModel.telEvent.observeEvent(viewLifecycleOwner) {
                openTel(requireContext(), it, null)
            }
            viewModel.mailEvent.observeEvent(viewLifecycleOwner) {
                openMail(requireContext(), it, null)
            }
            viewModel.mapEvent.observeEvent(viewLifecycleOwner) {
                openMap(requireContext(), it, null)
            }
            // Shopify links are checked first, so a URL that passes both checks opens in the
            // SHOPPING web view; a URL matching neither is dropped without feedback.
            viewModel.storeLinkEvent.observeEvent(viewLifecycleOwner) {
                val uri = Uri.parse(it)
                if (isShopifyUri(uri)) {
                    val request = ShopifyWebRequest(
                        url = it,
                        shopifyWebViewMode = WebViewMode.SHOPPING,
                        titleScreen = null,
                        trackingScreen = "ShopifyWEB"
                    )
                    findNavController().navigate(request)
                } else if (isStoresUri(uri)) {
                    val request = WebPageRequest(
                        url = it,
                        trackingScreen = "StoresWEB",
                        titleScreen = null
                    )
                    findNavController().navigate(request)
                }
            }
            // Unlike storeLinkEvent, the URL is not checked here and always opens as a Stores web
            // page.
            viewModel.storesWebEvent.observeEvent(viewLifecycleOwner) {
                val request = WebPageRequest(
                    url = it,
                    trackingScreen = "StoresWEB",
                    titleScreen = null
                )
                findNavController().navigate(request)
            }
            viewModel.brandLinkEvent.observeEvent(viewLifecycleOwner) {
                val link = it
                val request = WebRequest(
                    url = link.url,
                    trackingScreen = "ブランド",
                    titleScreen = link.title
                )
                findNavController().navigate(request)
            }
            viewModel.intentUriEvent.observeEvent(viewLifecycleOwner) {
                val context = requireContext()
                // A malformed intent URI is logged and the event ends without opening anything.
                val intent = try {
                    Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    Timber.i(e)
                    return@observeEvent
                }
                // The parsed intent is narrowed before launch: BROWSABLE limits it to activities
                // that accept browsable intents, clearing component and selector stops it naming
                // an exact class, and the flag mask removes the four URI-permission grants.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.flags = intent.flags and (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    ).inv()
                // Intents with no package, or naming this app's own package, are ignored entirely.
                val packageName = intent.`package`
                // Open the target app, or its store page when it is not installed
                if (packageName != null && context.packageName != packageName) {
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val storeIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${packageName}")
                        )
                        try {
                            context.startActivity(storeIntent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.i(e)
                        }
                    }
                }
            }
            // Uri.parse does not validate, so any string is tried, and only a missing handler is
            // caught and logged.
            viewModel.browserEvent.observeEvent(viewLifecycleOwner) {
                val context = requireContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.i(e)
                }
            }
        }
    }

}

/*
 * Hosts a WebView that sits directly inside a SwipeRefreshLayout in the inflated layout, and
 * configures it once the view exists. Its chrome client drives a progress bar, and its view client
 * decides which links stay in the WebView. The WebView saves and restores its own history across
 * recreation, so the page is loaded from the argument only the first time. pageUrl() reads the
 * live WebView, so it needs the binding and should only be called after onCreateView.
 */
package sc.stamp.appmaker.template.ui.stores_ec

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import databinding.StoresEcWebViewFragmentBinding
import shop.map.ui.ShopEventHandler
import timber.log.Timber

/**
 * Shows a STORES page ("url" argument) in a WebView, with the STORES login session of the app's
 * cookies. Links that are not web pages open outside the app; pulling down reloads the page.
 */
class StoresEcWebViewFragment : Fragment() {
    /**
     * Set in onCreateView and read everywhere else; reading it before that throws, which is why
     * onSaveInstanceState checks isInitialized.
     */
    lateinit var binding: StoresEcWebViewFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated unattached (false) because the fragment manager adds the
        // returned root to the container itself.
        binding = StoresEcWebViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        // Script and DOM storage are switched on before any URL is loaded, because these settings
        // only affect pages loaded afterwards.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.setProgress(newProgress, true)
                // The bar is shown only while a load is under way: at 0 or at 100 it hides, so it
                // disappears once a page reports 100.
                binding.progressBar.isVisible = newProgress in 1..99
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                // Returning false lets the WebView load ordinary web links itself.
                if (scheme == "http" || scheme == "https") return false
                try {
                    // Any other scheme, such as a tel: or mailto: link, is handed to whichever
                    // activity can view it.
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "no activity for ${request.url}")
                }
                // True for every non-web scheme, even when no activity took it, so the WebView
                // never tries to load such a URL itself.
                return true
            }
        }
        (webView.parent as SwipeRefreshLayout).let { refresh ->
            refresh.setOnRefreshListener {
                ShopEventHandler(1, this).invoke(null)
                // The spinner is cleared at once rather than when a load finishes, so it never
                // stays on the screen.
                refresh.isRefreshing = false
            }
        }
        // On first creation pageUrl() finds no URL in the WebView yet, so it loads the "url"
        // argument, or an empty string when that is missing. After recreation, the saved history
        // and position are restored instead.
        if (savedInstanceState == null) webView.loadUrl(pageUrl()) else webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guards the case where the state is saved before any view was created.
        if (this::binding.isInitialized) binding.webView.saveState(outState)
    }

    /**
     * The page shown now, or the "url" argument before any page has loaded.
     */
    fun pageUrl(): String = binding.webView.url ?: requireArguments().getString("url").orEmpty()
}

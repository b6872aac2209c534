/*
 * Builds its WebView in code and keeps it only between onCreateView and onDestroyView. The view
 * client turns page start and finish into the loading LiveData, which drives a progress handler
 * for as long as the view lives. After each history change it switches the back callback on
 * exactly when the WebView can go back. Page titles reach the activity when that activity
 * implements OnTitleChangedListener. WebView state is saved with the fragment and restored in
 * place of a fresh load.
 */
package sc.stamp.appmaker.template.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.coupons.ui.DialogAndNavLambda
import home.WebPage

/**
 * Shows the web page at the "url" argument. The page's title goes to the hosting activity when it
 * listens for it, and a progress dialog covers the page while it loads.
 */
open class WebFragment : Fragment(), WebPage {
    interface OnTitleChangedListener {
        fun onTitleChanged(fragment: WebFragment, title: String)
    }

    /**
     * Null before the view is created and after it is destroyed, so every use goes through a safe
     * call.
     */
    private var webView: WebView? = null

    /**
     * True from onPageStarted until onPageFinished of the current load.
     */
    val loading = MutableLiveData(false)

    /**
     * Created disabled, so back reaches the activity until the page has history to go back to.
     */
    private val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            webView?.goBack()
        }
    }

    /**
     * True when there is no page to go back to, including when no WebView exists.
     */
    override val isReady: Boolean
        get() = webView?.canGoBack() != true

    override fun url(): String? = arguments?.getString("url")

    override fun webView(): WebView? = webView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading.value = false
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // Re-evaluated on every history update. For example, after moving from page A to
                // page B, canGoBack is true, so isReady is false and back is enabled. Going back
                // to A makes canGoBack false, which disables the callback, so the next back closes
                // the screen.
                back.isEnabled = !isReady
            }
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null) {
                    (activity as? OnTitleChangedListener)?.onTitleChanged(this@WebFragment, title)
                }
            }
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each loading change is passed to this handler, created with the arguments shown.
        val progress = DialogAndNavLambda(3, this)
        // Observed with the view lifecycle, so the observer goes away with the view and is not
        // added twice after the view is recreated.
        loading.observe(viewLifecycleOwner, Observer { progress.invoke(it) })
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
        val webView = view as WebView
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else {
            // With no "url" argument, nothing is loaded.
            url()?.let { webView.loadUrl(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        // Destroys the WebView and drops the reference, so later isReady checks or back presses
        // find null instead of a dead view.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Only "url" is read by this class; the title and tracking screen are stored for readers
         * of the arguments.
         */
        fun newInstance(url: String, title: String?, trackingScreen: String?): WebFragment =
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                    putString("tracking_screen", trackingScreen)
                }
            }
    }
}

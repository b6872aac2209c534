/*
 * The client keeps no state of its own: each WebView callback asks getHooks afresh and filters it.
 * Each matching Hook starts its own coroutine on the WebView's lifecycle scope, fetches its script
 * from UserScriptRepository and evaluates it in the page. Script runs therefore overlap and finish
 * independently of the load events that started them.
 */
package webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import plugin.WebViewPlugin
import sc.stamp.appmaker.data.UserScriptPath
import sc.stamp.appmaker.data.source.UserScriptRepository
import timber.log.Timber

/**
 * A WebViewClient that reports each load to shouldOverrideUrl at its three timings and runs the
 * user scripts of the hooks that match it. Non-web schemes go to openExternal; plugins see every
 * web URL first.
 */
abstract class UserScriptWebViewClient(
    private val plugins: List<WebViewPlugin>,
) : WebViewClient() {

    abstract fun openExternal(uri: Uri)

    /**
     * Only the answer at Leave timing decides whether the WebView skips the load.
     */
    abstract fun shouldOverrideUrl(url: String, method: String?, timing: LoadingTiming): Boolean

    abstract fun getHooks(): Array<Hook>

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Checked before plugins and hooks, so tel:, mailto: or custom-scheme links never reach
        // them and the WebView never loads them.
        if (uri.scheme != "http" && uri.scheme != "https") {
            openExternal(uri)
            return true
        }
        // any stops at the first plugin that returns true; later plugins aren't asked and no Leave
        // hooks run.
        if (plugins.any { it.shouldOverrideUrlLoading(view, uri) }) return true
        val url = uri.toString()
        // Hooks only launch their scripts here, so if the fetch suspends, a Leave script may reach
        // the page after the navigation has begun, whatever shouldOverrideUrl answers.
        runHooks(view, url, request.method, LoadingTiming.Leave)
        return shouldOverrideUrl(url, request.method, LoadingTiming.Leave)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        runHooks(view, url, null, LoadingTiming.Started)
        // The answer is dropped at Started and Finished, and method is null because these
        // callbacks carry no request.
        shouldOverrideUrl(url, null, LoadingTiming.Started)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        runHooks(view, url, null, LoadingTiming.Finished)
        shouldOverrideUrl(url, null, LoadingTiming.Finished)
    }

    private fun runHooks(view: WebView, url: String, method: String?, timing: LoadingTiming) {
        getHooks().filter { it.matches(view, url, method, timing) }.forEach { it.run(view) }
    }

    /**
     * One user script and the loads it runs on. The script is read through the repository and
     * evaluated in the page with getArguments() bound to `args`; its value goes to onResult.
     */
    abstract class Hook(private val repository: UserScriptRepository) {
        abstract val path: UserScriptPath

        abstract fun matches(view: WebView, url: String, method: String?, timing: LoadingTiming): Boolean

        open fun getArguments(): Array<String>? = null

        open fun onResult(result: String?) {
        }

        fun run(view: WebView) {
            // A WebView with no lifecycle owner in its view tree runs nothing and reports nothing;
            // the launched work is cancelled when that lifecycle is destroyed.
            val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
            scope.launch {
                repository.get(path)
                    .onSuccess { script ->
                        val args = JSONArray(getArguments().orEmpty().toList())
                        // The function wrapper lets a top-level return give the result and keeps
                        // the script's variables local; the newline before "})" stops a trailing
                        // line comment from swallowing the call. onResult receives the
                        // JSON-encoded result, and it is never called when the fetch fails.
                        view.evaluateJavascript("(function(args){\n$script\n})($args);") { onResult(it) }
                    }
                    .onFailure { Timber.w(it, "user script $path is not available") }
            }
        }

        companion object {
            fun platformKey(): String = "android"
        }
    }
}

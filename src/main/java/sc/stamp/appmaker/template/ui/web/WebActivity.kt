package sc.stamp.appmaker.template.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import sc.stamp.appmaker.template.R

/**
 * Shows one web page, given by the intent's URL extra. Back steps through the page's history
 * before it closes the activity.
 */
class WebActivity : AppCompatActivity(), WebFragment.OnTitleChangedListener {
    private val containerId = R.id.web_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this).apply { id = containerId }
        setContentView(container)

        val title = intent.getStringExtra(EXTRA_TITLE)
        if (title != null) {
            setTitle(title)
        }
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(containerId, WebFragment.newInstance(url, title, intent.getStringExtra(EXTRA_TRACKING_SCREEN)))
                .commit()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val webView = (supportFragmentManager.findFragmentById(containerId) as? WebFragment)?.webView()
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    override fun onTitleChanged(fragment: WebFragment, title: String) {
        if (intent.getStringExtra(EXTRA_TITLE) == null) {
            setTitle(title)
        }
    }

    companion object {
        const val EXTRA_URL = "sc.stamp.appmaker.template.intent_url"
        const val EXTRA_TITLE = "sc.stamp.appmaker.template.intent_title"
        const val EXTRA_TRACKING_SCREEN = "sc.stamp.appmaker.template.intent_tracking_screen"

        fun intent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}

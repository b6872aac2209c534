/*
 * Hosts one WebFragment below a toolbar, filling it from the intent's URL, title and
 * tracking-screen extras. A title passed in the intent stays fixed; without one, the toolbar
 * follows page titles that the fragment reports through OnTitleChangedListener. Back presses go
 * through the back dispatcher, so the fragment's callback can step back through web history before
 * the activity closes.
 */
package sc.stamp.appmaker.template.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import sc.stamp.appmaker.template.R

/**
 * Shows one web page, given by the intent's URL extra. Back steps through the page's history
 * before it closes the activity.
 */
class WebActivity : AppCompatActivity(), WebFragment.OnTitleChangedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        val toolbar: Toolbar = ActivityCompat.requireViewById(this, R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow goes through the dispatcher rather than calling finish, so it also steps
        // back through page history first.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val title = intent.getStringExtra(EXTRA_TITLE)
        if (title != null) {
            setTitle(title)
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // Without a URL there is nothing to show, so the activity closes before any fragment is
        // added.
        if (url == null) {
            finish()
            return
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it with its WebView state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.web_container, WebFragment.newInstance(url, title, intent.getStringExtra(EXTRA_TRACKING_SCREEN)))
                .commit()
        }
    }

    override fun onTitleChanged(fragment: WebFragment, title: String) {
        // Page titles only replace the toolbar title when the intent gave none.
        if (intent.getStringExtra(EXTRA_TITLE) == null) {
            setTitle(title)
        }
    }

    companion object {
        const val EXTRA_URL = "sc.stamp.appmaker.template.intent_url"
        const val EXTRA_TITLE = "sc.stamp.appmaker.template.intent_title"
        const val EXTRA_TRACKING_SCREEN = "sc.stamp.appmaker.template.intent_tracking_screen"

        /**
         * Sets no tracking-screen extra, so fragments started this way receive null for it.
         */
        fun intent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}

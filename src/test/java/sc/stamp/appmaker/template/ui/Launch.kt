/*
 * Helpers shared by the UI tests: a member login through the repository, a launch that waits for
 * the tabs, a polling wait on the main looper, and a depth-first text search that returns the
 * first match in child order, hidden views included.
 */
package sc.stamp.appmaker.template.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.di.AppConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import util.createHash

/** Signs the seed's member in. */
fun logIn() = runBlocking {
    // getOrThrow turns a refused login into an exception that fails the calling test.
    AppConfig.configStore.dependencies.getUserRepository()
        .loginTemplate(LoginUserParameters.Data.Email("member@example.com", "password1"), "stamp".createHash()).getOrThrow()
}

/** Starts the app's activity with [intent] and waits until its tabs are built. */
fun launch(intent: Intent = Intent()): TemplateActivity {
    intent.setClassName("sc.stamp.appmaker.template", TemplateActivity::class.java.name)
    val activity = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().get()
    waitFor { activity.bottomNavItems.isNotEmpty() }
    return activity
}

/** Runs the main looper until [done] holds, while the API stand-in answers on its own threads. */
fun waitFor(done: () -> Boolean) {
    // 200 rounds with 20 ms sleeps, about 4 s, checking after each idle so a condition already met
    // returns at once.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The view under this one that shows [text], if any. */
fun View.find(text: String): View? =
    if (this is TextView && this.text == text) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(text) }

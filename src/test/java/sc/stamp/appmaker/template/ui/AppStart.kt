/*
 * Starts TemplateActivity against ApiStandIn, lets it settle for a fixed time, then prints the
 * bottom tab titles and every shown text. Texts come from views and from Compose semantics alike,
 * and a PNG of the window is saved under target. Nothing is asserted; the printed output is the
 * result.
 */
package sc.stamp.appmaker.template.ui

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import api.ApiStandIn
import app.di.AppConfig
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sc.stamp.appmaker.template.TemplateApplication

/** The start: `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false` (see the README). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TemplateApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val api = ApiStandIn().start()
        AppConfig.setEndpoints(api.apiBaseUrl, api.shopifyStoreUrl)
        val activity = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        // A fixed 100 rounds of idling and 20 ms sleeps, about 2 s, rather than a condition, so
        // slow responses may still be missing from the output.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val tabs = activity.binding.bottomNav.menu
        // Titles are joined with " | ", giving e.g. "Home | Coupons".
        println("Tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title.toString() })
        println("Screen texts:")
        printTexts(activity.window.decorView)
        val screenshot = File("target/start-screen.png")
        // NATIVE graphics mode makes drawToBitmap render real pixels; PNG is lossless, so the
        // quality of 100 has no effect.
        screenshot.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $screenshot")
        api.shutdown()
    }

    private fun printTexts(view: View) {
        // A view that isn't shown hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        // Compose hosts hold their text in the semantics tree rather than in child views; the
        // unmerged tree keeps each text node separate.
        if (view is RootForTest) printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) view.children.forEach(::printTexts)
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
        node.children.forEach(::printTexts)
    }
}

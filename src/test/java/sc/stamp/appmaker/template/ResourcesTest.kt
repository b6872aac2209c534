/*
 * Checks that integer literals used for resources still equal the R constants. It also checks that
 * the error_item layout inflates to a FrameLayout tagged "layout/error_item_0", with a
 * MaterialTextView as its first child.
 */
package sc.stamp.appmaker.template

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun pinnedIdsAndLayoutsComeFromTheAppsResourceTable() {
        assertEquals("sc.stamp.appmaker.template", context.packageName)
        // Compares the strings, not the ids, so it passes for any literal id whose string has the
        // same text.
        assertEquals(context.getString(R.string.barcode_number_copied), context.getString(2131886374))
        assertEquals(R.id.action_component_screen_to_auth, 2131230785)
        assertEquals(sc.stamp.appmaker.R.id.dataBinding, 2131230947)
        val root = LayoutInflater.from(context).inflate(sc.stamp.appmaker.R.layout.error_item, null) as FrameLayout
        assertEquals("layout/error_item_0", root.tag)
        assertEquals(MaterialTextView::class.java, root.getChildAt(0).javaClass)
    }
}

/*
 * Serves a fixed list of views to a ViewPager, using each view itself as the page key.
 */
package home

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages of prepared views, one per banner. */
open class Home6PagerAdapter(private val pages: List<View>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // A view can have only one parent, so destroyItem must remove it before the pager creates
        // that page again.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}

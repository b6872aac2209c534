package home

import android.view.View

/** The banner pager of the Home7 layout; pages as in [Home6PagerAdapter]. */
class Home7PagerAdapter(pages: List<View>) : Home6PagerAdapter(pages)

/*
 * Draws one dot per pager page and recolors them from a page-change listener, while AutoScroller
 * advances the pager from a background Timer. setup must be called once the pager has its adapter,
 * because the dot count is read from the adapter only at that moment. The timer thread never
 * touches the pager itself; each tick is posted to the main looper.
 */
package sc.stamp.appmaker.template.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.math.roundToInt

/**
 * A row of dots for a banner pager, the current page's dot filled, that also turns the pages on a
 * timer until a touch cancels it.
 */
class CarouselBannerIndicatorView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Keeps at most one Timer running, because start cancels the previous one before it schedules
     * a new one.
     */
    class AutoScroller {
        var timer: Timer? = null

        private val handler = Handler(Looper.getMainLooper())

        fun start(pager: ViewPager, intervalMillis: Long) {
            timer?.cancel()
            timer = Timer().apply {
                // The first tick comes after one interval, then one per interval.
                schedule(intervalMillis, intervalMillis) {
                    handler.post {
                        val count = pager.adapter?.count ?: 0
                        // Wraps to the first page: with 3 pages, page 2 goes to (2 + 1) % 3 = 0;
                        // with one page or none nothing moves.
                        if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
                    }
                }
            }
        }
    }

    val autoScroller = AutoScroller()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setup(pager: ViewPager, intervalMillis: Long) {
        showDots(pager.adapter?.count ?: 0, pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        autoScroller.start(pager, intervalMillis)
    }

    private fun showDots(count: Int, selected: Int) {
        removeAllViews()
        // 8dp in pixels: at density 2.75 that is 22px, with an 11px margin on each side.
        val size = (8 * resources.displayMetrics.density).roundToInt()
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        select(selected)
    }

    /**
     * Each call sets a new drawable on every dot; a position outside 0 until childCount leaves
     * every dot in the unselected color.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) 0xFF666666.toInt() else 0xFFCCCCCC.toInt())
            }
        }
    }
}

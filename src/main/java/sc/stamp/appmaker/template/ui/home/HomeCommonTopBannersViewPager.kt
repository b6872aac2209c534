/*
 * A ViewPager that sets its own height to the screen width minus side padding, times aspectRatio,
 * and ignores the height it is offered. It holds a weak reference to a CarouselBannerIndicatorView
 * passed in through setup. Any touch on the pager cancels and clears that indicator's auto-scroll
 * timer before normal paging runs.
 */
package sc.stamp.appmaker.template.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import sc.stamp.appmaker.template.ui.CarouselBannerIndicatorView
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class HomeCommonTopBannersViewPager(
    context: Context,
    attrs: AttributeSet?,
) : ViewPager(context, attrs) {
    /**
     * The side paddings are in dp and are converted to pixels on each measure; aspectRatio is
     * height divided by the padded width.
     */
    var paddingDpLeft = 16f
    var paddingDpRight = 16f
    var aspectRatio: Float = 0.5f

    /**
     * Held weakly so the pager does not keep the indicator alive; it reads as null before setup or
     * after the indicator is collected.
     */
    var carouselIndicatorRef = WeakReference<CarouselBannerIndicatorView>(null)

    val carouselIndicator: CarouselBannerIndicatorView?
        get() = carouselIndicatorRef.get()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val extraMargin =
            (paddingDpLeft * context.resources.displayMetrics.density).roundToInt() +
                    (paddingDpRight * context.resources.displayMetrics.density).roundToInt()

        // Screen width: current window metrics on API 30+, real display size below
        val displayWidth: Int
        if (Build.VERSION.SDK_INT >= 30) {
            val metrics: WindowMetrics? = (context as? Activity)?.windowManager?.currentWindowMetrics
            // If the context is not an Activity, the display width falls back to 0.
            displayWidth = metrics?.bounds?.width() ?: 0
        } else {
            val display: Display? =
                ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay
            val point = Point()
            display?.getRealSize(point)
            displayWidth = point.x
        }

        val width =
            displayWidth - extraMargin
        // For example, 1080 px wide at density 3 gives 1080 − 96 = 984, and 984 × 0.5 gives a
        // height of 492; the width spec passes through unchanged.
        val height: Int = (width * aspectRatio).toInt()
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val indicator = carouselIndicator
        if (indicator != null) {
            val autoScroller = indicator.autoScroller
            // Nothing here restarts the timer, so a touch stops auto-scroll until other code sets
            // a new one.
            autoScroller.timer?.cancel()
            autoScroller.timer = null
        }
        return super.onTouchEvent(ev)
    }

    fun setup(
        _carouselIndicator: CarouselBannerIndicatorView
    ) {
        carouselIndicatorRef = WeakReference(_carouselIndicator)
    }
}

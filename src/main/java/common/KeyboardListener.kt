/*
 * A global-layout listener. On each layout pass it compares the root view's height with the bottom
 * of the visible window frame. It calls onChange only when the result differs from the last one
 * reported.
 */
package common

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the visible height of the activity's window and reports to [onChange] when the soft
 * keyboard appears (true) or goes away (false). Only changes are reported.
 */
class KeyboardListener(
    val activity: Activity,
    val onChange: (Boolean) -> Any?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This is null before the first layout pass, so the first pass always reports either state.
     */
    private var keyboardShown: Boolean? = null

    override fun onGlobalLayout() {
        val root = activity.window.decorView.rootView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // A keyboard covers more than 15% of the screen; smaller changes are system bars.
        val shown = root.height - visible.bottom > root.height * 0.15
        if (shown != keyboardShown) {
            keyboardShown = shown
            onChange(shown)
        }
    }
}

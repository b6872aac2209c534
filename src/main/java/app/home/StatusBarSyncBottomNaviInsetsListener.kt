/*
 * Applies the status bar's top inset to a view as top padding.
 */
package app.home

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads the top by the status bar height; the bottom is left to the bottom navigation, which sits
 * over the navigation bar.
 */
class StatusBarSyncBottomNaviInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Only the top padding is replaced, each time insets arrive; the other sides keep their
        // values.
        view.updatePadding(top = statusBar.top)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

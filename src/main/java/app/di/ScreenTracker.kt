/*
 * Logs a screen view, ignoring arguments that carry no `tracking_screen`.
 */
package app.di

import android.os.Bundle
import logging.Logger

/** Records which screen is shown, by the `tracking_screen` argument its navigation action puts. */
object ScreenTracker {
    fun trackScreen(arguments: Bundle) {
        val screen = arguments.getString("tracking_screen") ?: return
        Logger.log("screen_view: $screen")
    }
}

/*
 * Answers permission checks against the given context.
 */
package app.di

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permissions the app checks before using a feature. */
class AppPermissions(private val context: Context) {
    /**
     * Either location permission is enough, so an app granted only approximate location counts as
     * granted.
     */
    fun isLocationGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

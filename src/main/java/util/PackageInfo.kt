/*
 * Looks up this app's own package info, using the API 33 flags form where it exists.
 */
package util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** This app's package info, or null when the package manager does not know it. */
fun packageInfo(context: Context): PackageInfo? =
    try {
        // From API 33 the flags are passed as PackageInfoFlags; the int form is deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // Only NameNotFoundException is caught; other failures propagate.
        null
    }

/*
 * Reads a Parcelable extra. Android 13 and later use the typed getParcelableExtra. Older versions
 * use the untyped call, where the safe cast turns a value of another type into null.
 */
package compat

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/** The Parcelable extra under [key], read with the type-safe call where the platform has it. */
inline fun <reified T : Parcelable> Intent.parcelableExtra(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as? T
    }

/*
 * Reads typed values from the application's manifest meta-data, which is loaded once through
 * from(context) and then held in a Bundle.
 */
package config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** The `<meta-data>` entries of the application element in the manifest. */
class ManifestConfig private constructor(private val metaData: Bundle) {

    /**
     * A value of any stored type comes back in its string form; a missing key gives null.
     */
    fun getString(key: String): String? = metaData.get(key)?.toString()

    /**
     * Accepts a real boolean or the exact strings "true" and "false". Anything else, such as
     * "yes", an int or a missing key, gives defaultValue.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        when (val value = metaData.get(key)) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: defaultValue
            else -> defaultValue
        }

    companion object {
        fun from(context: Context): ManifestConfig {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return ManifestConfig(info.metaData ?: Bundle())
        }
    }
}

/*
 * Reads the installed version name from the package manager. It stores the version seen at the
 * last launch in its own preferences file.
 */
package sc.stamp.appmaker.data.source.local

import android.content.Context

/** The installed app version and the version that was running at the previous launch. */
class AppVersionLocalDataSource(private val context: Context) {
    private val prefs = context.getSharedPreferences("app_version", Context.MODE_PRIVATE)

    /**
     * A null version name becomes an empty string, so AppVersionRepository never compares against
     * null on this side.
     */
    val versionName: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    var lastLaunchedVersionName: String?
        get() = prefs.getString(KEY_LAST_LAUNCHED, null)
        set(value) {
            prefs.edit().putString(KEY_LAST_LAUNCHED, value).apply()
        }

    private companion object {
        const val KEY_LAST_LAUNCHED = "last_launched_version_name"
    }
}

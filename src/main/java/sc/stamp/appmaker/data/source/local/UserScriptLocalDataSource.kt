/*
 * Stores each script as a string in one preferences file, keyed by the script's path. get returns
 * null for a path that was never saved.
 */
package sc.stamp.appmaker.data.source.local

import android.content.Context

/** Copies of the web-view user scripts, so a page can still be hooked when the store is unreachable. */
class UserScriptLocalDataSource(context: Context) {
    private val prefs = context.getSharedPreferences("user_scripts", Context.MODE_PRIVATE)

    fun get(path: String): String? = prefs.getString(path, null)

    fun save(path: String, script: String) {
        prefs.edit().putString(path, script).apply()
    }
}

/*
 * Detects a change of installed app version by comparing the package's current version name with
 * the one stored at the previous launch.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.local.AppVersionLocalDataSource

interface AppVersionRepository {
    val versionName: String

    /** True on the first call after the installed version changed (or on the first launch ever). */
    fun consumeVersionUpdate(): Boolean
}

class AppVersionRepositoryImpl(private val local: AppVersionLocalDataSource) : AppVersionRepository {
    override val versionName: String get() = local.versionName

    override fun consumeVersionUpdate(): Boolean {
        val current = local.versionName
        if (local.lastLaunchedVersionName == current) return false
        // Storing the name here makes every later call return false until the version changes
        // again. On a first launch the stored value is null, so the comparison fails and this
        // returns true.
        local.lastLaunchedVersionName = current
        return true
    }
}

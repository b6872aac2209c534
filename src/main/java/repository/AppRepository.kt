/*
 * Eagerly created singleton whose clearRepositories resets the config store's dependencies and
 * then empties the cart badge repository.
 */
package repository

import app.di.AppConfig
import sc.stamp.appmaker.data.source.CartBadgeRepository

/** App-wide operations on the repositories, such as dropping them when the signed-in user changes. */
class AppRepository private constructor() {

    /** Forgets every repository and what it holds in memory, so the next user starts afresh. */
    fun clearRepositories() {
        AppConfig.configStore.resetDependencies()
        CartBadgeRepository.getInstance().clear()
    }

    companion object {
        val instance = AppRepository()
    }
}

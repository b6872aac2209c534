/*
 * Holds app-wide state built from one context. current reads config without locking, and update
 * replaces it under a lock. session, preferences and dependencies are created with the store.
 * features, shopConfig and shopifyConfig are rebuilt from config on every read, so they follow
 * each update.
 */
package appconfig

import android.content.Context
import app.di.AppPreferences
import app.di.ClientConfig
import app.di.RepositoryContainer
import app.di.ShopifyConfig
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.local.AuthPrefsFacade

/**
 * Holds the current [ClientConfig], the stored login session, the app preferences and the
 * repositories built for the current config.
 */
class ConfigStore(private val context: Context, initial: ClientConfig) {
    @Volatile
    private var config: ClientConfig = initial

    fun current(): ClientConfig = config

    fun update(transform: (ClientConfig) -> ClientConfig) {
        // The read and write share one lock, so two concurrent updates apply in turn instead of
        // one overwriting the other; current relies on the volatile field.
        synchronized(this) { config = transform(config) }
    }

    val session: AuthLocalDataSource = AuthLocalDataSource(AuthPrefsFacade(context))

    val preferences: AppPreferences = AppPreferences(context)

    @Volatile
    var dependencies: RepositoryContainer = RepositoryContainer(context)
        private set

    /** Drops every repository built so far; the next read builds them again for the current config. */
    fun resetDependencies() {
        // A new RepositoryContainer replaces the field. Anyone already holding the old instance
        // keeps that reference.
        dependencies = RepositoryContainer(context)
    }

    val features: ClientConfig.Features get() = config.features

    val shopConfig: ClientConfig.ShopConfig? get() = config.shop

    val shopifyConfig: ShopifyConfig
        get() = ShopifyConfig(config.isShopifyMultipassAvailable, preferences.shopifyMigrationToken)
}

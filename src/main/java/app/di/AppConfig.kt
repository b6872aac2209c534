/*
 * Holds the application context and the ConfigStore built from the manifest, and hands out
 * preferences, permissions and the screen tracker. The accessors read lateinit fields, so calling
 * one before `init` throws UninitializedPropertyAccessException.
 */
package app.di

import android.content.Context
import appconfig.ConfigStore
import config.ManifestConfig

/**
 * Entry point to the app's configuration and the services built from it. [init] runs once, from
 * the application, before any screen reads it.
 */
object AppConfig {
    private lateinit var appContext: Context

    lateinit var configStore: ConfigStore
        private set

    fun init(context: Context) {
        // The application context is kept, not the caller's, so a passed activity is not held for
        // the app's lifetime.
        appContext = context.applicationContext
        configStore = ConfigStore(appContext, ClientConfigFactory.instance.create(ManifestConfig.from(appContext)))
    }

    /**
     * Points the app at another API and Shopify store (a local stand-in, for example). The
     * repositories are rebuilt, so every later request goes to the new addresses.
     */
    fun setEndpoints(apiBaseUrl: String, shopifyStoreUrl: String) {
        configStore.update { config ->
            config.copy(environment = config.environment.copy(endpoints = ClientConfig.Endpoints(apiBaseUrl, shopifyStoreUrl)))
        }
        // Runs after the update so the rebuilt dependencies read the new endpoints.
        configStore.resetDependencies()
    }

    fun preferences(): AppPreferences = configStore.preferences

    /**
     * Builds a new AppPermissions on every call; it holds only the application context.
     */
    fun permissions(): AppPermissions = AppPermissions(appContext)

    fun tracker(): ScreenTracker = ScreenTracker
}

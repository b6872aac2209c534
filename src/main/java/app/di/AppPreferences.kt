/*
 * Wraps one private SharedPreferences file. Writes use `apply`, so they reach disk asynchronously
 * while reads made straight afterwards already see the new values in memory.
 */
package app.di

import android.content.Context

/** App settings kept across launches: the selected bottom tab and the Shopify migration token. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getSelectedBottomNavigationViewMenuId(): Int? =
        if (prefs.contains(KEY_SELECTED_MENU_ID)) prefs.getInt(KEY_SELECTED_MENU_ID, 0) else null

    fun setSelectedBottomNavigationViewMenuId(menuId: Int) {
        prefs.edit().putInt(KEY_SELECTED_MENU_ID, menuId).apply()
    }

    val shopifyMigrationToken: ShopifyMigrationToken?
        get() {
            // Both parts must be present; if only one was stored, the token reads as absent.
            val selector = prefs.getString(KEY_MIGRATION_SELECTOR, null) ?: return null
            val token = prefs.getString(KEY_MIGRATION_TOKEN, null) ?: return null
            return ShopifyMigrationToken(selector, token)
        }

    fun saveShopifyMigrationToken(token: ShopifyMigrationToken) {
        // Both strings are written in one edit, so they are applied together.
        prefs.edit()
            .putString(KEY_MIGRATION_SELECTOR, token.selector)
            .putString(KEY_MIGRATION_TOKEN, token.token)
            .apply()
    }

    fun purgeShopifyMigrationToken() {
        // Both keys are removed in one edit, so purging never leaves half a token behind.
        prefs.edit().remove(KEY_MIGRATION_SELECTOR).remove(KEY_MIGRATION_TOKEN).apply()
    }

    private companion object {
        const val KEY_SELECTED_MENU_ID = "selected_bottom_navigation_view_menu_id"
        const val KEY_MIGRATION_SELECTOR = "shopify_migration_token_selector"
        const val KEY_MIGRATION_TOKEN = "shopify_migration_token"
    }
}

/** A token the Shopify registration form receives, with the CSS selector of the field it goes in. */
data class ShopifyMigrationToken(val selector: String, val token: String)

/** Shopify settings of the config together with the stored migration token. */
class ShopifyConfig(val isShopifyMultipassAvailable: Boolean, val shopifyMigrationToken: ShopifyMigrationToken?) {
    /**
     * True whenever a token is stored, whatever `isShopifyMultipassAvailable` says.
     */
    val hasShopifyMigrationToken: Boolean get() = shopifyMigrationToken != null
}

/*
 * Navigation action to R.id.to_login_stores_ec_account; each read of arguments builds a new Bundle
 * with the title and tracking_screen strings, and tracking_screen falls back to a fixed label.
 */
package account.shopify

import android.os.Bundle
import androidx.navigation.NavDirections
import sc.stamp.appmaker.R

data class ActionAuthToLoginStoresEcAccount(
    val title: String,
    val trackingScreen: String = "ログイン",
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_login_stores_ec_account
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("tracking_screen", trackingScreen)
        }
}

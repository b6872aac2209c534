/*
 * Reacts to a toolbar menu item by choosing an action from the navigation item's type.
 * Destinations inside the app go through the activity's nav controller, and nothing happens if
 * that controller is not set yet.
 */
package home

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.core.os.bundleOf
import app.di.ShopifyWebRequest
import app.util.isShopifyUri
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.model.shopify.WebViewMode
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.web.WebActivity

/**
 * A toolbar item opens its link: a web view item in the app's web screen (a Shopify store link in
 * the store's web view), an external one in the browser, a screen item in the component screen
 * with its link as the screen id.
 */
class MenuClickListener(
    val item: UniversalNavigationItem,
    val activity: TemplateActivity,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // An item without a link does not consume the click: it returns false, so default menu
        // handling continues.
        val link = item.link ?: return false
        when (item.type) {
            UniversalNavigationItem.Type.WebView -> if (isShopifyUri(Uri.parse(link))) {
                // The store web view is reached through navigation in shopping mode, passing the
                // item title and the fixed tag "ShopifyWEB".
                activity.navControllerData.value?.navigate(ShopifyWebRequest(link, WebViewMode.SHOPPING, item.title, "ShopifyWEB"))
            } else {
                activity.startActivity(WebActivity.intent(activity, link, item.title))
            }
            UniversalNavigationItem.Type.ExternalBrowser ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // The screen id and the title travel in the bundle, and the title is also used as the
            // tracking screen name.
            UniversalNavigationItem.Type.Screen -> activity.navControllerData.value?.navigate(
                R.id.nav_component_screen,
                bundleOf("screen_id" to link, "title" to item.title, "tracking_screen" to item.title),
            )
        }
        // Any item with a link counts as handled, even when no navigation took place.
        return true
    }
}

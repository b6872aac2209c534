package home

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.web.WebActivity

/** A toolbar item opens its link: web links in the app, any other link outside it. */
class MenuClickListener(
    val item: UniversalNavigationItem,
    val activity: TemplateActivity,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val link = item.link ?: return false
        if (item.type == UniversalNavigationItem.Type.WebView) {
            activity.startActivity(WebActivity.intent(activity, link, menuItem.title?.toString()))
        } else {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        return true
    }
}

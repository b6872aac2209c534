/*
 * Dispatches one argument to one of four handlers chosen by kind, casting p1 and target to the
 * types that branch expects. A mismatched kind or argument type fails with ClassCastException.
 */
package app.error

import helpers.findItemType
import input.InputController
import java.util.Date
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import util.ThemeUtils
import webview.PageLoadCallback

/** One-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class MultiCaseCallback(val kind: Int, val target: Any,) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                p1 as Date
                (target as (Date) -> Unit).invoke(p1)

            }
            // Resets the controller before submitting p1; the value of the when is whatever submit
            // returns.
            8 -> {
                p1 as String
                (target as InputController).let { controller ->
                    controller.reset()
                    controller.submit(p1)}
            }
            9 -> {
                var badge = p1 as Badge
                val number = badge.number
                var activity = target as TemplateActivity
                // If bottomNavItems has no MESSAGE item, the badge is left alone and Unit is still
                // returned.
                val drawable = activity.bottomNavItems.findItemType(AppItemType.MESSAGE)
                if (drawable != null) {
                    var badgeDrawable = activity.binding.bottomNav.getOrCreateBadge(drawable.id)
                    // A number of 0 hides the badge but still stores 0 on it; a number of 3 shows
                    // it with 3.
                    badgeDrawable.setVisible(number > 0)
                    badgeDrawable.number = number
                    badgeDrawable.backgroundColor = ThemeUtils.resolveColor(activity, R.attr.grey)
                }
                Unit
            }
            else ->{
                // Every kind other than 0, 8 and 9 lands here and loads p1 as a page.
                p1 as String
                (target as ShopifyWebViewFragment).let { fragment ->
                    ShopifyWebViewFragment.loadPage(fragment, fragment.binding.sessionWebView, p1, PageLoadCallback(fragment))}
            }
        }
    }
}

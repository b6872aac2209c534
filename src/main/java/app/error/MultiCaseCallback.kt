package app.error

import G.J1_2
import input.InputController
import items.findItemByType
import java.util.Date
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.ui.TemplateActivity
import sc.stamp.appmaker.template.ui.account.ShopifyWebViewFragment
import util.resolveColor
import webview.PageLoadCallback

/** One-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver. */
class MultiCaseCallback(val kind: Int, val target: Any,) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 and target to the types its kind expects; pairing a kind with other
     * types throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            // DatePickerLauncher uses this kind, with target being its date callback.
            0 -> {
                p1 as Date
                (target as (Date) -> Unit).invoke(p1)

            }
            1 -> {
                p1 as J0.j_2
                (target as J.q0_2).l(p1.a.toInt())
            }
            2 ->{
                p1 as t0.z_2
                t0.t_2.j.a(p1, t0.w_2.a[3], t0.g_2())
                p1.d(t0.k_2.p, t0.a_2(null, D.s_2(1, target as J1_2)))
            }
            3 ->{
                p1 as androidx.navigation.h_2;
                // Returns true only when p1.a0 is not yet a key in target's l map.
                !(target as androidx.navigation.c_2).l.containsKey(p1.a0)
            }
            4 ->{
                // p1.k() must not be null here, or the !! below throws.
                p1 as m0.q_2
                (target as M0.C_2).l(p1.k()!!)
            }
            // p1 is ignored; only target is cancelled.
            5 -> {
                (target as m8.b_2).cancel()
            }
            6 -> {
                p1 as t0.z_2
                t0.w_2.c(p1, (target as t0.i_2).a)
            }
            7 -> {
                (target as u.d_2).Z = p1 as m0.q_2
                Unit
            }
            8 -> {
                // The controller is reset before p1 is submitted, and submit's result is returned.
                p1 as String
                (target as InputController).let { controller ->
                    controller.reset()
                    controller.submit(p1)}
            }
            9 -> {
                var badge = p1 as Badge
                val number = badge.number
                var activity = target as TemplateActivity
                // With no MESSAGE item, no badge is created or changed.
                val drawable = findItemByType(activity.appItems, AppItemType.MESSAGE)
                if (drawable != null) {
                    var badgeDrawable = activity.binding.bottomNavigation.getOrCreateBadge(drawable.itemId)
                    // The number is stored even when hidden; for example 0 or -1 hides the badge.
                    badgeDrawable.setVisible(number > 0)
                    badgeDrawable.number = number
                    badgeDrawable.backgroundColor = resolveColor(activity, 2130903262)
                }
                Unit
            }
            else ->{
                // Every kind other than 0 to 9 lands here and loads p1 as a page.
                p1 as String
                (target as ShopifyWebViewFragment).let { fragment ->
                    ShopifyWebViewFragment.loadPage(fragment, fragment.binding.sessionWebView, p1, PageLoadCallback(fragment))}
            }
        }
    }
}

/*
 * Turns the app's item list into bottom tabs, numbering menu ids by position and mapping each item
 * type to a navigation destination. Each tab's arguments bundle uses the same keys that the web
 * fragment reads.
 */
package util

import android.os.Bundle
import sc.stamp.appmaker.data.AppItem
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.R

/**
 * One bottom tab: [id] is its menu item id, [destinationId] the navigation destination it opens.
 */
data class BottomNavItem(
    val id: Int,
    val destinationId: Int,
    val type: AppItemType,
    val title: String,
    val iconUrl: String?,
    val url: String?,
) {
    /** The destination reads its title and tracking screen, and a web tab its URL, from these arguments. */
    fun arguments(): Bundle = Bundle().apply {
        // The title also serves as the tracking_screen value.
        putString("title", title)
        // A null URL is stored as null; destinations that need it find none.
        putString("url", url)
        putString("tracking_screen", title)
    }

    /**
     * For example, items [HOME, COUPON] give tabs with ids 1 and 2, opening nav_home and
     * nav_coupons.
     */
    companion object {
        /** Menu ids start at 1, in the order of the items. */
        fun from(items: List<AppItem>): List<BottomNavItem> =
            items.mapIndexed { index, item ->
                BottomNavItem(
                    id = index + 1,
                    destinationId = destinationOf(item.type),
                    type = item.type,
                    title = item.title,
                    iconUrl = item.iconUrl,
                    url = item.link,
                )
            }

        /**
         * Any type not listed, including ones added later, falls back to R.id.nav_web, which shows
         * the item's URL.
         */
        private fun destinationOf(type: AppItemType): Int =
            when (type) {
                AppItemType.HOME -> R.id.nav_home
                AppItemType.COUPON -> R.id.nav_coupons
                AppItemType.SHOP -> R.id.nav_shops
                AppItemType.BARCODE_CARD -> R.id.nav_barcode_card
                AppItemType.OTHERS -> R.id.nav_others
                AppItemType.MESSAGE -> R.id.nav_messages
                else -> R.id.nav_web
            }
    }
}

package helpers

import sc.stamp.appmaker.data.type.AppItemType
import util.BottomNavItem

/** The first tab of the given type, or null when no tab has it. */
fun List<BottomNavItem>.findItemType(type: AppItemType): BottomNavItem? = firstOrNull { it.type == type }

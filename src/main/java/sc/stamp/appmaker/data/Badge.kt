/*
 * The count shown on a badge, together with its dot-or-number style.
 */
package sc.stamp.appmaker.data

/**
 * An unread badge: a plain dot, or the number itself.
 */
data class Badge(
    val number: Int,
    val badgeType: BadgeType = BadgeType.Text,
) {
    enum class BadgeType {
        Dot,
        Text,
    }
}

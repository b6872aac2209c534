/*
 * Holds the badge in a MutableStateFlow and exposes it read-only. Nothing is persisted, so the
 * badge is null again at each process start.
 */
package sc.stamp.appmaker.data.source.local

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.Badge

/** The unread-messages badge last fetched, for as long as the app runs. */
class UnreadMessagesBadgeLocalDataSource {
    private val mutableBadge = MutableStateFlow<Badge?>(null)
    val badge: StateFlow<Badge?> = mutableBadge

    fun save(badge: Badge?) {
        mutableBadge.value = badge
    }
}

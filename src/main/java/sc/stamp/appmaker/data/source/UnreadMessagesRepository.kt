/*
 * Keeps the unread-messages badge in memory. refresh fetches the badge and saves it into the local
 * StateFlow that badge exposes, but only on success. Observers therefore keep the last good badge
 * when a fetch fails.
 */
package sc.stamp.appmaker.data.source

import kotlinx.coroutines.flow.StateFlow
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.source.local.UnreadMessagesBadgeLocalDataSource
import sc.stamp.appmaker.data.source.remote.UserRemoteDataSource

interface UnreadMessagesRepository {
    /** The badge last fetched; null before the first fetch. */
    val badge: StateFlow<Badge?>

    /** Fetches the unread-messages badge and publishes it through [badge]. */
    suspend fun refresh(): Result<Badge>
}

class UnreadMessagesRepositoryImpl(
    private val local: UnreadMessagesBadgeLocalDataSource,
    private val remote: UserRemoteDataSource,
) : UnreadMessagesRepository {
    override val badge: StateFlow<Badge?> get() = local.badge

    override suspend fun refresh(): Result<Badge> =
        remote.getUnreadBadge().map { it.data.attributes }.onSuccess { local.save(it) }
}

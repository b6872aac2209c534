/*
 * Reads the member's messages from the API. A page comes back whole, with its paging info, while a
 * single message is unwrapped down to its attributes, dropping the response envelope.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.NotificationMessageData
import sc.stamp.appmaker.data.base.PagedResponse
import sc.stamp.appmaker.data.source.remote.MessageRemoteDataSource

interface MessageRepository {
    /** One page (1-based) of the messages sent to the member. */
    suspend fun getMessages(page: Int): Result<PagedResponse<NotificationMessageData>>

    /** One message, which the server counts as read from then on. */
    suspend fun getMessage(messageId: String): Result<NotificationMessageData>
}

class MessageRepositoryImpl(private val remote: MessageRemoteDataSource) : MessageRepository {
    /**
     * The page number is passed on unchanged, so the API decides what happens past the last page.
     */
    override suspend fun getMessages(page: Int): Result<PagedResponse<NotificationMessageData>> = remote.getMessages(page)

    override suspend fun getMessage(messageId: String): Result<NotificationMessageData> =
        remote.getMessage(messageId).map { it.data.attributes }
}

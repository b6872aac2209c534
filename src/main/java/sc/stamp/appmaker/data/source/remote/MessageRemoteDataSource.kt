/*
 * Reads the current user's notification messages, either a page at a time or one by id. Both
 * endpoints sit under users/me, so no user id is passed. MessageRemoteDataSource runs each call
 * through apiCall and returns the response inside a Result without changing it.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import sc.stamp.appmaker.data.NotificationMessageData
import sc.stamp.appmaker.data.base.DataResponse
import sc.stamp.appmaker.data.base.PagedResponse

interface MessageApiService {
    @GET("v1/users/me/messages")
    suspend fun getMessages(@Query("page") page: Int): PagedResponse<NotificationMessageData>

    @GET("v1/users/me/messages/{message_id}")
    suspend fun getMessage(@Path("message_id") messageId: String): DataResponse<NotificationMessageData>
}

class MessageRemoteDataSource(private val service: MessageApiService) {
    suspend fun getMessages(page: Int): Result<PagedResponse<NotificationMessageData>> = apiCall { service.getMessages(page) }

    suspend fun getMessage(messageId: String): Result<DataResponse<NotificationMessageData>> = apiCall { service.getMessage(messageId) }
}

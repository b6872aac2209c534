package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query
import sc.stamp.appmaker.data.NotificationMessageData
import sc.stamp.appmaker.data.base.PagedResponse

interface MessageApiService {
    @GET("v1/users/me/messages")
    suspend fun getMessages(@Query("page") page: Int): PagedResponse<NotificationMessageData>
}

class MessageRemoteDataSource(private val service: MessageApiService) {
    suspend fun getMessages(page: Int): Result<PagedResponse<NotificationMessageData>> = apiCall { service.getMessages(page) }
}

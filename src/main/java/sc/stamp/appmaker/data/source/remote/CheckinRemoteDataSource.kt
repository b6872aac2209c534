package sc.stamp.appmaker.data.source.remote

import retrofit2.http.POST
import retrofit2.http.Path
import sc.stamp.appmaker.data.Checkin

interface CheckinApiService {
    @POST("v1/shops/{shop_id}/checkins")
    suspend fun checkin(@Path("shop_id") shopId: String): DataDocument<Checkin>
}

class CheckinRemoteDataSource(private val service: CheckinApiService) {
    suspend fun checkin(shopId: String): Result<DataDocument<Checkin>> = apiCall { service.checkin(shopId) }
}

package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.PointCard

interface StampCardApiService {
    @GET("v1/apps/{app_id}/stamp_cards")
    suspend fun getStampCards(@Path("app_id") appId: String): ListDocument<PointCard>
}

class StampCardRemoteDataSource(private val service: StampCardApiService) {
    suspend fun getStampCards(appId: String): Result<ListDocument<PointCard>> = apiCall { service.getStampCards(appId) }
}

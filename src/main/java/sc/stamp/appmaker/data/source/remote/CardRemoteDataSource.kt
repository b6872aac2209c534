package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.PointCard

interface CardApiService {
    @GET("v1/templates/{template_id}/card")
    suspend fun getTemplateCard(@Path("template_id") templateId: String): DataDocument<PointCard>
}

class CardRemoteDataSource(private val service: CardApiService) {
    suspend fun getTemplateCard(templateId: String): Result<DataDocument<PointCard>> =
        apiCall { service.getTemplateCard(templateId) }
}

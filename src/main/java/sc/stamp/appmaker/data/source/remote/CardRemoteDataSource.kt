/*
 * Fetches a template's card through Retrofit and wraps the call in apiCall. It returns the whole
 * response envelope, which CardRepository then unwraps.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.PointCard
import sc.stamp.appmaker.data.base.DataResponse

interface CardApiService {
    @GET("v1/templates/{template_id}/card")
    suspend fun getTemplateCard(@Path("template_id") templateId: String): DataResponse<PointCard>
}

class CardRemoteDataSource(private val service: CardApiService) {
    suspend fun getTemplateCard(templateId: String): Result<DataResponse<PointCard>> =
        apiCall { service.getTemplateCard(templateId) }
}

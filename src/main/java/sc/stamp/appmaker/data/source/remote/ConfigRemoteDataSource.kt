/*
 * Fetches a template's meta and unwraps it to its attributes inside apiCall. An error raised while
 * unwrapping is therefore caught too and becomes a failed Result.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import sc.stamp.appmaker.data.base.DataResponse

interface ConfigApiService {
    @GET("v1/templates/{template_id}/meta")
    suspend fun getTemplateMeta(@Path("template_id") templateId: String): DataResponse<TemplateMeta>

    class TemplateMeta(val referralUrl: String?)
}

class ConfigRemoteDataSource(private val service: ConfigApiService) {
    suspend fun getTemplateMeta(templateId: String): Result<ConfigApiService.TemplateMeta> =
        apiCall { service.getTemplateMeta(templateId).data.attributes }
}

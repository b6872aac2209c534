/*
 * Posts the read code wrapped in ApiRequest, so the JSON body holds it under data. It returns the
 * check-in response envelope inside a Result from apiCall.
 */
package sc.stamp.appmaker.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import sc.stamp.appmaker.data.Checkin
import sc.stamp.appmaker.data.base.DataResponse

interface CheckinApiService {
    @POST("v1/checkins")
    suspend fun checkin(@Body body: ApiRequest<Code>): DataResponse<Checkin>

    class Code(val code: String)
}

class CheckinRemoteDataSource(private val service: CheckinApiService) {
    suspend fun checkin(code: String): Result<DataResponse<Checkin>> = apiCall { service.checkin(ApiRequest(CheckinApiService.Code(code))) }
}
